/*
 * Shows the groups of an EffectCatalog as a horizontal row, one row item per group; a group's
 * first item can expand to show the other items as inline sub views. Taps go from onClick through
 * the listener activity to selectItem. selectItem either animates a group open or closed, or moves
 * the single selection, saves the chosen position per mode in PurchaseStore and rebinds the
 * affected rows. onBindViewHolder draws each item from its EffectItem flags. In mode 2, thumbnails
 * render on a single-thread executor through ThumbnailLoader and are posted back, and
 * onViewRecycled cancels the pending task.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.ItemViewHolder>
        implements View.OnClickListener {
    /**
     * Category count captured once at construction; getItemCount keeps returning it even if
     * featureData.categories changes later.
     */
    public final int itemCount;
    /**
     * Group and sub index of the current selection, which selectItem uses to clear the previous
     * choice. Both start at 0 whatever defaults were restored.
     */
    public int selectedItemPosition;
    public int selectedSubPosition;
    public int anchorSubPosition;
    /**
     * Preset auto-size text sizes 1 through 13 dip, filled in the constructor; names start at 13
     * dip and may shrink down this list.
     */
    public final int[] autoSizeSteps;
    public EffectItem selectedItem;
    public EffectItem currentItem;
    public final Activity activity;
    public final RecyclerView recyclerView;
    public final PurchaseStore preferences;
    public final int mode;
    public final EffectCatalog featureData;
    public final Activity activityContext;
    /**
     * Created only in mode 2; in other modes executor, bitmapProcessor and placeholderBitmap stay
     * null.
     */
    public ExecutorService executor;
    public BitmapLoader bitmapProcessor;
    public Bitmap placeholderBitmap;
    public final LayoutInflater inflater;
    public int anchorPosition;
    public final LinearLayoutManager layoutManager;
    public int defaultItemPosition;
    public int defaultSubItemPosition;
    public SelectionListener selectionListener;
    /**
     * True after selectItem moved the selection, false after it only expanded or collapsed a
     * group; onClick passes it to handleReshuffle.
     */
    public boolean selectionPending;

    public FeatureAdapter(Activity activity, RecyclerView recyclerView, int mode, EffectCatalog effectCatalog) {
        this.activity = activity;
        this.activityContext = activity;
        this.recyclerView = recyclerView;
        this.preferences = new PurchaseStore(activity);
        this.mode = mode;
        this.inflater = LayoutInflater.from(activity);

        this.featureData = effectCatalog;
        // Mode 2 renders thumbnails on one background thread. selectedBitmaps must hold at least
        // one bitmap, or [0] throws. Every thumbnail starts from a 200x200 copy of that first
        // bitmap.
        if (mode == 2) {
            executor = Executors.newSingleThreadExecutor();
            bitmapProcessor = new BitmapLoader(activity);
            Bitmap bitmap = PhotoSelectionActivity.selectedBitmaps[0];
            placeholderBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        }

        itemCount = featureData.categories.size();

        autoSizeSteps = new int[13];
        for (int step = 0; step < autoSizeSteps.length; step++) {
            autoSizeSteps[step] = step + 1;
        }

        // Layout.
        layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        // The change-animation switch that follows makes notifyItemChanged rebind rows in place
        // without the default crossfade.
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        new FeatureSetup(activityContext);

        defaultItemPosition = 0;
        defaultSubItemPosition = 0;
        // Saved positions are used only when "everything_fresh_start" is stored as false. Each key
        // ends with the mode's key, so every mode keeps its own position.
        if (!preferences.getBoolean("everything_fresh_start", true)) {
            defaultItemPosition = preferences.preferences.getInt("default_item_position_" + EffectTypeMapper.keyFor(mode), defaultItemPosition);
            defaultSubItemPosition = preferences.preferences.getInt("default_sub_item_position_" + EffectTypeMapper.keyFor(mode), defaultSubItemPosition);
        }
        // Written back either way, so a fresh start resets the stored positions to 0 and 0.
        preferences.putInt("default_item_position_" + EffectTypeMapper.keyFor(mode), defaultItemPosition);
        preferences.putInt("default_sub_item_position_" + EffectTypeMapper.keyFor(mode), defaultSubItemPosition);

        // currentItem starts at the restored position, while selectedItem stays null until the
        // first selectItem.
        currentItem = getSubItem(defaultItemPosition, defaultSubItemPosition);
    }

    /**
     * Fades a view's alpha over 250 ms after making it visible. At the end, a fade to 0 sets the
     * view GONE, and alpha is reset to 1 in every case so the next show is fully opaque. For
     * example, fadeView(v, 1, 0) takes v from opaque to GONE.
     */
    public static void fadeView(final View view, float from, final float to) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(alpha);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator endedAnimator) {
                if (to == 0.0f) {
                    view.setVisibility(View.GONE);
                }
                view.setAlpha(1.0f);
                super.onAnimationEnd(endedAnimator);
            }
        });
        animator.start();
    }

    /**
     * Item 0 of a group is the main item drawn on the row itself. Indices out of range throw from
     * the list get.
     */
    public final EffectItem getSubItem(int position, int subPosition) {
        EffectGroup effectGroup = (EffectGroup) featureData.categories.get(position);
        return (EffectItem) effectGroup.items.get(subPosition);
    }

    /**
     * Returns null when no holder is laid out at that position, so selectItem expects the tapped
     * row to be on screen.
     */
    public final ItemViewHolder getViewHolder(int position) {
        return (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Binds one group row in three steps. It refreshes item 0's isNew flag, then adds or removes
     * sub views by item 0's expanded flag, then draws each item's icon, name, lock, new and
     * selected state. Item 0 draws into the holder's own views; items 1 and up draw into the sub
     * view whose id equals their index.
     */
    @Override
    public final void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, final int position) {
        Context context = activityContext;
        // Throwaway views keep these locals non-null; the subIndex 0 pass replaces them with the
        // holder's views before any setter runs.
        RelativeLayout selectedCover = new RelativeLayout(context);
        TextView nameText = new TextView(context);
        ImageView selectedImage = new ImageView(context);
        ImageView mainImage = new ImageView(context);
        ImageView newImage = new ImageView(context);
        ImageView lockedImage = new ImageView(context);
        int size = ((EffectGroup) featureData.categories.get(position)).items.size();
        // The first item is flagged new when any sub item is new.
        int sub = 1;
        // Example: items 1 to 3 with only item 2 new. Sub 1 clears item 0's flag, then sub 2 sets
        // it and stops. With a single item the loop exits at once and item 0 keeps its stored
        // flag.
        while (true) {
            ArrayList categories = featureData.categories;
            if (sub >= size) {
                break;
            }
            EffectGroup effectGroup = (EffectGroup) categories.get(position);
            if (((EffectItem) effectGroup.items.get(sub)).isNew) {
                ((EffectItem) effectGroup.items.get(0)).isNew = true;
                break;
            } else {
                ((EffectItem) effectGroup.items.get(0)).isNew = false;
                sub++;
            }
        }
        // Sub views are inflated only when item 0 is expanded and the container is still empty.
        // Each gets id subIndex, which the draw loop looks it up by, and tags holding the group
        // and sub index, which onClick reads back.
        if (getSubItem(position, 0).expanded && itemViewHolder.subItemsContainer.getChildCount() < 1) {
            for (int subIndex = 1; subIndex < size; subIndex++) {
                ViewGroup subItemsContainer = itemViewHolder.subItemsContainer;
                View subItemView = inflater.inflate(R.layout.feature_sub_item_view, subItemsContainer, false);
                subItemView.setTag(R.drawable.bg_create_video, Integer.valueOf(position));
                subItemView.setTag(R.drawable.bg_studio, Integer.valueOf(subIndex));
                subItemView.setId(subIndex);
                subItemView.setOnClickListener(this);
                subItemsContainer.addView(subItemView);
            }
        }

        // Collapsing empties the container and resets its width to WRAP_CONTENT, so the next
        // expand inflates fresh sub views.
        if (!getSubItem(position, 0).expanded) {
            itemViewHolder.subItemsContainer.removeAllViews();
            LinearLayout subItemsContainer = itemViewHolder.subItemsContainer;
            subItemsContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            subItemsContainer.requestLayout();
        }

        for (int subIndex = 0; subIndex < size; subIndex++) {
            EffectItem subItem = getSubItem(position, subIndex);
            if (subIndex == 0) {
                mainImage = itemViewHolder.mainImage;
                newImage = itemViewHolder.newImage;
                selectedImage = itemViewHolder.selectedImage;
                lockedImage = itemViewHolder.lockedImage;
                nameText = itemViewHolder.nameText;
                selectedCover = itemViewHolder.selectedCover;
            } else {
                View subItemView = itemViewHolder.subItemsContainer.findViewById(subIndex);
                if (subItemView != null) {
                    newImage = (ImageView) subItemView.findViewById(R.id.new_image);
                    selectedImage = (ImageView) subItemView.findViewById(R.id.selected_image);
                    nameText = (TextView) subItemView.findViewById(R.id.name_text);
                    selectedCover = (RelativeLayout) subItemView.findViewById(R.id.selected_cover);
                    mainImage = (ImageView) subItemView.findViewById(R.id.main_image);
                    lockedImage = (ImageView) subItemView.findViewById(R.id.locked_image);
                } else {
                    // Collapsed: the other items have no views, and item 0's views are not theirs.
                    continue;
                }
            }
            if (subItem.effectId == -50) {
                selectedImage.setImageResource(R.drawable.tik_icon_blue);
            }
            // In mode 2 a thumbnail is rendered only while the image's tag is not TRUE.
            // ThumbnailLoader sets TRUE after drawing, so a view already showing its render is
            // skipped on rebind. Other modes set the static icon unless iconRes is -1.
            if (mode == 2) {
                if (mainImage.getTag() == null || !((Boolean) mainImage.getTag()).booleanValue()) {
                    itemViewHolder.thumbnailTask = new ThumbnailLoader(mainImage, subItem.effectId, subItem.variant);
                    executor.execute(itemViewHolder.thumbnailTask);
                }
            } else if (subItem.iconRes != -1) {
                mainImage.setImageDrawable(context.getDrawable(subItem.iconRes));
            }
            String name = subItem.name;
            // A null name leaves whatever text the view already had.
            if (name != null) {
                nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                nameText.setText(name);
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(nameText, autoSizeSteps, TypedValue.COMPLEX_UNIT_DIP);
            }
            if (subItem.locked) {
                lockedImage.setVisibility(View.VISIBLE);
            } else {
                lockedImage.setVisibility(View.GONE);
            }
            // Only hides newImage; nothing in this method makes it visible.
            if (!subItem.isNew) {
                newImage.setVisibility(View.GONE);
            }
            // A selected item fades its cover in from transparent on every bind; an unselected one
            // hides both marks at once.
            if (subItem.selected) {
                selectedImage.setVisibility(View.VISIBLE);
                fadeView(selectedCover, 0.0f, 1.0f);
            } else {
                selectedImage.setVisibility(View.GONE);
                selectedCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles a tap on (position, subPosition). A tap on item 0 of a group with more than one item
     * toggles that group's expansion with a 250 ms width animation; any other tap moves the
     * selection there. Example: group 3 has 4 items, so selectItem(3, 0) toggles it, while
     * selectItem(3, 2) selects.
     */
    public final void selectItem(int position, int subPosition) {
        DebugLog.log("-----particle---", subPosition, "adpterfeatures");
        EffectCatalog effectCatalog = featureData;
        if (((EffectGroup) effectCatalog.categories.get(position)).items.size() != 1 && subPosition <= 0) {
            selectionPending = false;
            EffectItem firstItem = getSubItem(position, 0);
            // Collapsing: if a sub item holds the selection, item 0 takes over the selected marks
            // so the collapsed row still shows it.
            if (firstItem.expanded) {
                // FLAG_NOT_TOUCHABLE blocks touches during the animation.
                // Nothing in this method clears it again.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                firstItem.expanded = false;
                int size = ((EffectGroup) effectCatalog.categories.get(position)).items.size();
                boolean anySubSelected = false;
                for (int subIndex = 1; subIndex < size; subIndex++) {
                    if ((getSubItem(position, subIndex)).selected) {
                        anySubSelected = true;
                    }
                }
                if (anySubSelected && !firstItem.selected) {
                    firstItem.selected = true;
                    fadeView(getViewHolder(position).selectedImage, 0.0f, 1.0f);
                    fadeView(getViewHolder(position).selectedCover, 0.0f, 1.0f);
                }
                // The container shrinks from its current width to 0; CollapseEndListener receives
                // this adapter and the group position.
                final LinearLayout subItemsContainer = getViewHolder(position).subItemsContainer;
                ValueAnimator collapseAnimator = ValueAnimator.ofInt(subItemsContainer.getWidth(), 0);
                collapseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                collapseAnimator.setDuration(250L);
                collapseAnimator.addUpdateListener(new CollapseUpdateListener(subItemsContainer));
                collapseAnimator.addListener(new CollapseEndListener(this, position));
                collapseAnimator.start();
                return;
            }
            // Expanding sets the flag and rebinds at once, so onBindViewHolder inflates the sub
            // views before the target width is computed from their count.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            firstItem.expanded = true;
            onBindViewHolder(getViewHolder(position), position);
            final LinearLayout subItemsContainer = getViewHolder(position).subItemsContainer;
            // While the group is expanded, item 0 drops its selected marks; collapsing gives them
            // back if a sub item is selected.
            if (firstItem.selected) {
                firstItem.selected = false;
                fadeView(getViewHolder(position).selectedImage, 1.0f, 0.0f);
                fadeView(getViewHolder(position).selectedCover, 1.0f, 0.0f);
            }
            Context context = activityContext;
            float margin = context.getResources().getDimension(R.dimen.recycler_item_sub_item_margin);
            float itemWidth = context.getResources().getDimension(R.dimen.recycler_sub_item_width);
            // Target width is the child count times (margin + item width), truncated to int at
            // each step. Example: 3 children with 4.5 and 60 px give 64, then 128, then 192.
            int targetWidth = 0;
            for (int child = 0; child < subItemsContainer.getChildCount(); child++) {
                targetWidth = (int) (targetWidth + margin + itemWidth);
            }
            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, targetWidth);
            expandAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            expandAnimator.setDuration(250L);
            expandAnimator.addUpdateListener(new ExpandUpdateListener(subItemsContainer));
            expandAnimator.start();
            expandAnimator.addListener(new ExpandEndListener(this, position));
            return;
        }
        // Selection path: clears the previous item and its group's item 0, marks the new item and
        // rebinds both rows.
        selectionPending = true;
        defaultItemPosition = position;
        defaultSubItemPosition = subPosition;
        // The old indices are read before they are overwritten below; swapping these steps would
        // clear the new item instead of the old one.
        selectedItem = getSubItem(selectedItemPosition, selectedSubPosition);
        currentItem = getSubItem(position, subPosition);
        selectedItem.selected = false;
        getSubItem(selectedItemPosition, 0).selected = false;
        currentItem.selected = true;
        // The cleared flag is saved under a key that joins groupKey, effectId and variant. For
        // example, group "fx", effect 7 and variant 2 give "feature_sub_item_is_newfx72".
        if (currentItem.isNew) {
            PurchaseStore preferences = this.preferences;
            EffectItem effectItem = this.currentItem;
            preferences.putBoolean("feature_sub_item_is_new" + effectItem.groupKey + effectItem.effectId + effectItem.variant, false);
            effectItem.isNew = false;
        }
        // The old row is notified while selectedItemPosition still names it.
        notifyItemChanged(selectedItemPosition);
        notifyItemChanged(position);
        selectedItemPosition = position;
        selectedSubPosition = subPosition;
        // Saved here so the next adapter for this mode restores this choice, unless the
        // fresh-start flag is true.
        preferences.putInt("default_item_position_" + EffectTypeMapper.keyFor(mode), position);
        preferences.putInt("default_sub_item_position_" + EffectTypeMapper.keyFor(mode), subPosition);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * Each row gets its own view type equal to its position, so holders are never reused across
     * rows. onCreateViewHolder thus receives the position as viewType, and ItemViewHolder uses it
     * to tag and style the row.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    /**
     * Stops a pending thumbnail. cancelled is checked before rendering and again before the result
     * is applied, and the image view reference is dropped.
     */
    @Override
    public final void onViewRecycled(@NonNull ItemViewHolder itemViewHolder) {
        super.onViewRecycled(itemViewHolder);
        ThumbnailLoader thumbnailLoader = itemViewHolder.thumbnailTask;
        if (thumbnailLoader != null) {
            thumbnailLoader.cancelled = true;
            thumbnailLoader.imageView = null;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.feature_item_view, viewGroup, false), viewType);
    }

    public interface SelectionListener {
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored until a listener is set. The listener must be an ActivityJalvoMex or
        // the cast throws.
        if (selectionListener != null) {
            int itemPosition = (Integer) view.getTag(R.drawable.bg_create_video);
            int subPosition = (Integer) view.getTag(R.drawable.bg_studio);
            // Items whose effectId is -100 ignore taps.
            if (getSubItem(itemPosition, subPosition).effectId != -100) {
                ActivityJalvoMex activityJalvoMex = (ActivityJalvoMex) selectionListener;
                // With selectedFeature 5, a tap on group 1 opens the song list instead of
                // selecting. It sets a new SongListAdapter when songs exist, shows the list, hides
                // the done button and stops the renderer's animation.
                if (activityJalvoMex.selectedFeature == 5 && itemPosition == 1) {
                    ArrayList<SongItem> songs = activityJalvoMex.songList;
                    if (songs != null && songs.size() > 0) {
                        activityJalvoMex.songRecycler.setAdapter(new SongListAdapter(activityJalvoMex, activityJalvoMex.songList));
                    }
                    activityJalvoMex.songRecycler.setVisibility(View.VISIBLE);
                    activityJalvoMex.doneButton.setVisibility(View.GONE);
                    activityJalvoMex.videoRenderer.stopAnimation();
                    return;
                }
                // Selection goes through the listener's current adapter; handleReshuffle then gets
                // selectionPending, which is true only when the selection moved.
                activityJalvoMex.currentFeatureAdapter.selectItem(itemPosition, subPosition);
                activityJalvoMex.handleReshuffle(activityJalvoMex.currentFeatureAdapter.selectionPending, false);
            }
        }
    }

    /**
     * Holds one row's views. The main item view is tagged with (position, 0), so a tap on it
     * reaches onClick as sub index 0; position here is the viewType, equal to the adapter
     * position. A group whose groupId is -100 hides its contents and shows the coming-soon text
     * instead.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ThumbnailLoader thumbnailTask;
        public final RelativeLayout selectedCover;
        public final TextView nameText;
        public final LinearLayout subItemsContainer;
        public final ImageView selectedImage;
        public final ImageView newImage;
        public final ImageView lockedImage;
        public final ImageView mainImage;

        public ItemViewHolder(View view, int position) {
            super(view);
            RelativeLayout itemAsSubItem = (RelativeLayout) view.findViewById(R.id.item_as_sub_item);
            lockedImage = (ImageView) view.findViewById(R.id.locked_image);
            mainImage = (ImageView) view.findViewById(R.id.main_image);
            nameText = (TextView) view.findViewById(R.id.name_text);
            newImage = (ImageView) view.findViewById(R.id.new_image);
            selectedCover = (RelativeLayout) view.findViewById(R.id.selected_cover);
            selectedImage = (ImageView) view.findViewById(R.id.selected_image);
            itemAsSubItem.setTag(R.drawable.bg_create_video, Integer.valueOf(position));
            itemAsSubItem.setTag(R.drawable.bg_studio, 0);
            itemAsSubItem.setOnClickListener(FeatureAdapter.this);
            subItemsContainer = (LinearLayout) view.findViewById(R.id.sub_items_container);
            if (((EffectGroup) featureData.categories.get(position)).groupId == -100) {
                ((ViewGroup) view.findViewById(R.id.upper_and_lower_part_container)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.coming_soon_text)).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders one effect thumbnail off the UI thread and posts it back. The constructor shows the
     * placeholder at once and creates its Handler on the thread that binds the row, so the result
     * is applied on that thread. Tasks run one at a time, in submission order, on the
     * single-thread executor.
     */
    public final class ThumbnailLoader implements Runnable {
        public final int effectId;
        public ImageView imageView;
        public final Handler handler;
        public boolean cancelled = false;

        public ThumbnailLoader(ImageView imageView, int effectId, int variant) {
            this.imageView = imageView;
            this.effectId = effectId;
            handler = new Handler();
            imageView.setImageBitmap(placeholderBitmap);
        }

        @Override
        public final void run() {
            if (cancelled) {
                return;
            }
            BitmapLoader bitmapProcessor = FeatureAdapter.this.bitmapProcessor;
            int type = this.effectId;
            bitmapProcessor.getClass();
            Bitmap[] bitmaps = {FeatureAdapter.this.placeholderBitmap};
            // Each effect is rendered from the shared placeholder bitmap into a new one.
            final Bitmap rendered = bitmapProcessor.applyBackground(type, bitmaps)[0];
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Checked again after rendering because the row may have been recycled in the
                    // meantime. The TRUE tag then stops onBindViewHolder from rendering this view
                    // again.
                    if (cancelled || imageView == null) {
                        return;
                    }
                    imageView.setImageBitmap(rendered);
                    imageView.setTag(Boolean.TRUE);
                }
            });
        }
    }
}
