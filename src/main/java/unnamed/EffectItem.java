package unnamed;

import android.content.Context;

/**
 * One selectable effect: its feature group key, effect id and variant, label and icon, and its
 * list state.
 */
public final class EffectItem {
    public final int groupKey;
    public final int effectId;
    public final int variant;
    public final String name;
    public final int iconRes;
    public boolean locked;
    public boolean isNew;
    public boolean selected;
    public boolean expanded;

    public EffectItem(Context context, int groupKey, int effectId, int variant, String name, int iconRes, boolean locked, boolean isNew) {
        this.groupKey = groupKey;
        this.effectId = effectId;
        this.variant = variant;
        this.name = name;
        this.iconRes = iconRes;
        PurchaseStore store = new PurchaseStore(context);
        // The badge stays until FeatureAdapter stores false for this item; a locked item is
        // unlocked only by its pack's purchase pref.
        this.isNew = isNew && store.getBoolean("feature_sub_item_is_new" + groupKey + effectId + variant, true);
        this.locked = locked && !store.getBoolean("store_pack_purchased_" + groupKey, false);
    }
}
