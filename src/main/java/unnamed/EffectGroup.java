package unnamed;

import java.util.ArrayList;

/**
 * One row of a feature list: item 0 names the group, further items are its variants.
 */
public final class EffectGroup {
    public final int groupId;
    public final ArrayList items = new ArrayList<EffectItem>();
    /** Number of variants the Random transition may pick from. */
    public int variantCount = 1;

    public EffectGroup(int groupId) {
        this.groupId = groupId;
    }

    public final void setItemCount(int count) {
        this.variantCount = count;
    }
}
