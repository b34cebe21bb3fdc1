/*
 * Drives a RecyclerView of feature entries, one per element of ArrayUtils.values(7), with a spacer
 * item added at each end. The constructor measures every entry off-screen and sizes the two
 * spacers from half the screen width. onBindViewHolder applies those widths to the spacers, fills
 * in the label and icon of the other entries, and colours the entry that matches
 * FeatureGallery.currentPosition. Item clicks go through the listener, which must be a
 * FeatureGallery.SelectionHandler, to selectFeature; the adapter then stores the clicked position
 * and rebinds everything.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until it is set from outside; while it is null, clicks on items do nothing.
     */
    public SelectionListener listener;
    /**
     * textViews, imageViews and circleViews are indexed by label, that is adapter position minus
     * one, and hold the views from the latest bind of each position.
     */
    public final TextView[] textViews;
    public final ImageView[] imageViews;
    public final View[] circleViews;
    public final Context context;
    public final LayoutInflater inflater;
    public final EffectCatalog[] items;
    /**
     * Number of labels from ArrayUtils.values(7); totalCount adds the two spacers, so with n
     * labels the positions run from 0 to n + 1.
     */
    public final int labelCount;
    public final View[] itemViews;
    public final int totalCount;
    /**
     * Measured widths per adapter position; in this class only entries 0 and totalCount - 1 are
     * applied to views, and the others only feed the spacer formula.
     */
    public final int[] itemWidths;
    /**
     * Starts at 1, the first non-spacer position; binding reads FeatureGallery.currentPosition
     * rather than this field for the highlight.
     */
    public int selectedPosition = 1;

    // Walks the categories of the given item until a selected effect is found in each one.
    public final void validateItemSelection(int position) {
        try {
            for (int i2 = 0; i2 < items[position].categories.size(); i2++) {
                for (int i = 0; i < ((EffectGroup) items[position].categories.get(i2)).items.size(); i++) {
                    EffectItem effectItem = (EffectItem) ((EffectGroup) items[position].categories.get(i2)).items.get(i);
                    if (effectItem.selected) {
                        break;
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return totalCount;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    // The first and last positions are spacer items, all others show a feature.
    @Override
    public final int getItemViewType(int i) {
        if ((i == 0) || (i == totalCount - 1)) {
            return -1010;
        }
        return -2020;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        GalleryViewHolder galleryholder = (GalleryViewHolder) holder;
        if (galleryholder instanceof GalleryViewHolder) {
            // Every item that isn't the current one, spacers included, is reset to white, because
            // a recycled view keeps the tint from its previous position.
            if(FeatureGallery.currentPosition==i)
            {
                galleryholder.textView.setTextColor(ContextCompat.getColor(context, R.color.hover_color));
                galleryholder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.hover_color), PorterDuff.Mode.MULTIPLY);
            }
            else {
                galleryholder.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                galleryholder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
                Log.e("newgalleryadapter", "--else---");
            }
        }
        // Records the view now showing position i, replacing any view stored earlier for that
        // position.
        itemViews[i] = holder.itemView;
        if (getItemViewType(i) == -2020) {
            // Position i shows label i - 1; for example, position 1 gets values(7)[0].
            textViews[i - 1] = galleryholder.textView;
            imageViews[i - 1] = galleryholder.imageView;
            circleViews[i - 1] = galleryholder.circleView;
            textViews[i - 1].setText(StringUtils.getLabel(ArrayUtils.values(7)[i - 1]));
            imageViews[i - 1].setImageResource(StringUtils.getIconResource(ArrayUtils.values(7)[i - 1]));
            validateItemSelection(i - 1);
        }

        // Spacer items take their width from itemWidths.
        if (i == 0 || i == totalCount - 1) {
            // The constructor measured the spacer widths into itemWidths.
            itemViews[i].getLayoutParams().width = itemWidths[i];
            // requestLayout makes the new width take effect on a view that may already have been
            // laid out.
            itemViews[i].requestLayout();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types use the same layout; the type reaches the holder only for logging.
        View view = inflater.inflate(R.layout.feature_gallery_single_view, viewGroup, false);
        return new GalleryViewHolder(view, i);
    }

    public interface SelectionListener {
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public final View circleView;
        public final TextView textView;
        public final ImageView imageView;

        public GalleryViewHolder(View itemView, final int viewType) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.feature_gallery_text);
            imageView = (ImageView) itemView.findViewById(R.id.Image);
            circleView = itemView.findViewById(R.id.feature_gallery_circle);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Spacers carry this listener too, so positions 0 and totalCount - 1 are
                    // passed on like any other position.
                    GalleryAdapter.SelectionListener selectionListener = galleryAdapter().listener;
                    if (selectionListener == null) {
                        return;
                    }

                    int adapterPosition = getAdapterPosition();
                    // This cast requires the listener to be a FeatureGallery.SelectionHandler; any
                    // other implementation throws ClassCastException here.
                    FeatureGallery.SelectionHandler selectionHandler = (FeatureGallery.SelectionHandler) selectionListener;
                    selectionHandler.featureGallery.selectFeature(adapterPosition, true);

                    galleryAdapter().selectedPosition = adapterPosition;
                    // Rebinds every item so the colours follow the new selection.
                    galleryAdapter().notifyDataSetChanged();
                    Log.e("newgalleryadapter", "-----" + galleryAdapter().selectedPosition);
                    Log.e("newgalleryadapter", "--adpter---" +viewType );

                }
            });
        }

        final GalleryAdapter galleryAdapter() {
            return GalleryAdapter.this;
        }
    }

    public GalleryAdapter(Context context, EffectCatalog[] items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.labelCount = ArrayUtils.values(7).length;
        this.totalCount = this.labelCount + 2;
        this.textViews = new TextView[this.labelCount];
        this.imageViews = new ImageView[this.labelCount];
        this.circleViews = new View[this.labelCount];
        this.itemViews = new View[this.totalCount];
        this.itemWidths = new int[this.totalCount];

        // A single detached view is reused to measure each label and icon in turn.
        View view = this.inflater.inflate(R.layout.feature_gallery_single_view, null);
        TextView tv = (TextView) view.findViewById(R.id.feature_gallery_text);
        ImageView iv = (ImageView) view.findViewById(R.id.Image);

        for (int i = 0; i < labelCount; i++) {
            tv.setText(StringUtils.getLabel(ArrayUtils.values(7)[i]));
            iv.setImageResource(StringUtils.getIconResource(ArrayUtils.values(7)[i]));
            // Measure specs of 0 mean UNSPECIFIED, so each width is the content's natural size,
            // not clipped by any parent.
            view.measure(0, 0);
            itemWidths[i + 1] = view.getMeasuredWidth();
        }
        // The spacers let the first and last item reach the middle of the screen-wide list.
        int halfScreen = context.getResources().getDisplayMetrics().widthPixels / 2;
        // Example: a 1080 px wide screen gives halfScreen 540, and a first entry 200 px wide gives
        // a 440 px spacer, which puts that entry's centre at 540. Math.max keeps the width at 0
        // when the entry is wider than the screen: 540 - 1200 / 2 = -60 becomes 0.
        itemWidths[0] = Math.max(0, halfScreen - itemWidths[1] / 2);
        // Same rule for the end spacer, using the last entry, which sits at position labelCount.
        itemWidths[totalCount - 1] = Math.max(0, halfScreen - itemWidths[labelCount] / 2);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Notifies the adapter so that every visible item is rebound.
        notifyDataSetChanged();
    }
}
