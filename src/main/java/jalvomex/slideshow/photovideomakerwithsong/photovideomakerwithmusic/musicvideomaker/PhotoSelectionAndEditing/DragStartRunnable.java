/*
 * Starts a drag in a ReorderLinearLayout. It rebuilds the layout's childItems from the current
 * children and finds the child under touchPoint. It then hides that child and turns a snapshot of
 * it into the floating DraggedItem. On the first start it also has the drag listener, a
 * SelectedPhotosStrip, show a rounded snapshot of the matching card in its container. It creates
 * an AutoScroller when the parent scroll view scrolls the same way as the layout. All state it
 * reads and writes lives on the layout: childItems, touchPoint, draggedIndex, draggedItem,
 * autoScroller and dragging.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class DragStartRunnable implements Runnable {
    public final ReorderLinearLayout layout;

    public DragStartRunnable(ReorderLinearLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        // The list is cleared first so bounds reflect the children as laid out now, and each index
        // in childItems matches the child index.
        this.layout.childItems.clear();
        for (int i = 0; i < this.layout.getChildCount(); i++) {
            View child = this.layout.getChildAt(i);
            ReorderLinearLayout.ChildItem childItem = new ReorderLinearLayout.ChildItem(child);
            this.layout.childItems.add(childItem);
            RectF rectF = childItem.bounds;
            PointF pointF = this.layout.touchPoint;
            // draggedIndex is never set back to -1 here, so it must be -1 before run for a miss to
            // start nothing. If bounds overlap, the last child containing the point wins.
            if (rectF.contains(pointF.x, pointF.y)) {
                this.layout.draggedIndex = i;
            }
        }
        if (this.layout.draggedIndex != -1) {
            if (this.layout.getParentScrollableView() != null) {
                // Both the scrollable ancestor and the direct parent are told not to intercept, so
                // later move events reach this layout instead of scrolling it.
                this.layout.getParentScrollableView().requestDisallowInterceptTouchEvent(true);
            }
            if (this.layout.getParent() != null) {
                this.layout.getParent().requestDisallowInterceptTouchEvent(true);
            }
            ReorderLinearLayout.ChildItem draggedChild = this.layout.childItems.get(this.layout.draggedIndex);
            // Alpha 0 hides the real child while it keeps its slot in the layout, so only the
            // floating copy is seen.
            draggedChild.view.setAlpha(0.0f);
            // Bitmap.createBitmap throws if the child's width or height is 0, so the child must
            // already have been laid out.
            Bitmap createBitmap = Bitmap.createBitmap(draggedChild.view.getWidth(), draggedChild.view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            draggedChild.view.draw(canvas);
            this.layout.draggedItem = this.layout.new DraggedItem(draggedChild.bounds, this.layout.touchPoint.x, this.layout.touchPoint.y, new BitmapDrawable(this.layout.getResources(), createBitmap));
            BitmapDrawable bitmapDrawable = this.layout.draggedItem.drawable;
            if (bitmapDrawable != null) {
                // The child's alpha is scaled to 0..255 and truncated, e.g. 0.5 gives 127.
                bitmapDrawable.setAlpha((int) (draggedChild.alpha * 255.0f));
            }
            if (!this.layout.draggedItem.started) {
                ReorderLinearLayout.DraggedItem draggedItem = this.layout.draggedItem;
                ReorderLinearLayout ownerLayout = draggedItem.reorderLayout;
                if (ownerLayout.dragListener != null) {
                    int draggedIndex = draggedItem.reorderLayout.draggedIndex;
                    SelectedPhotosStrip dragListener = (SelectedPhotosStrip) ownerLayout.dragListener;
                    ImageView imageView = dragListener.dragImage;
                    ViewGroup viewGroup = dragListener.container;
                    // With splitting off, every pointer of a gesture goes to one child, so a
                    // second finger cannot start a separate touch in the container during the
                    // drag.
                    viewGroup.setMotionEventSplittingEnabled(false);
                    try {
                        // addView throws when the image view already has a parent; the catch lets
                        // the drag carry on in that case.
                        viewGroup.addView(imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Assumes itemLayout lists its cards in the same order as this layout's
                        // children.
                        CardView cardView = (CardView) dragListener.itemLayout.getChildAt(draggedIndex);
                        Resources resources = cardView.getContext().getResources();
                        Bitmap cardBitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
                        cardView.draw(new Canvas(cardBitmap));
                        RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(resources, cardBitmap);
                        // The radius is copied from the card so the floating snapshot keeps the
                        // card's rounded corners.
                        create.setCornerRadius(cardView.getRadius());
                        imageView.setImageDrawable(create);
                        // The image starts at zero size, and requestLayout makes that take effect.
                        imageView.getLayoutParams().width = 0;
                        imageView.getLayoutParams().height = 0;
                        imageView.requestLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // start runs whether or not a drag listener is set.
                draggedItem.start();
            }
            // An AutoScroller is made only when orientation and scroll view type agree: horizontal
            // with HorizontalScrollView, or vertical with ScrollView. Otherwise autoScroller keeps
            // its previous value.
            if (this.layout.isHorizontal() && this.layout.getParentScrollableView() != null && (this.layout.getParentScrollableView() instanceof HorizontalScrollView)) {
                this.layout.autoScroller = this.layout.new AutoScroller(this.layout.getParentScrollableView(), true);
            } else if (!this.layout.isHorizontal() && this.layout.getParentScrollableView() != null && (this.layout.getParentScrollableView() instanceof ScrollView)) {
                this.layout.autoScroller = this.layout.new AutoScroller(this.layout.getParentScrollableView(), false);
            }
            // dragging is set only when a child was hit.
            this.layout.dragging = true;
        }
    }
}
