package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SelectedPathRegistry;

/**
 * LinearLayout whose children can be reordered by dragging. A long press on a child (posted as
 * DragStartRunnable) hides it and floats a copy under the finger; when the copy's centre crosses a
 * neighbour's centre the hidden child moves to that place. Near the edge of a scrolling parent the
 * parent scrolls. Short taps still reach the children.
 *
 * For the selected-photos strip the copy is not drawn here (setDragItemDrawingEnabled(false)): the
 * strip's dragImage overlay is moved instead, and each move is applied to the selected photos and
 * their paths as well, so they keep the strip's order.
 */
public class ReorderLinearLayout extends LinearLayout {

    public interface MoveListener {
    }

    public interface DragStateListener {
    }

    public final ArrayList<ChildItem> childItems = new ArrayList<>();
    public final PointF touchPoint = new PointF();
    public int draggedIndex = -1;
    public DraggedItem draggedItem;
    public MoveListener moveListener;
    public DragStateListener dragListener;
    public AutoScroller autoScroller;
    public boolean dragging;
    public boolean dragItemDrawingEnabled = true;
    public DragStartRunnable dragStartRunnable;
    public final int touchSlop;

    public ReorderLinearLayout(Context context) {
        this(context, null);
    }

    public ReorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void setDragStateListener(DragStateListener listener) {
        this.dragListener = listener;
    }

    public void setDragItemDrawingEnabled(boolean enabled) {
        this.dragItemDrawingEnabled = enabled;
    }

    public boolean isHorizontal() {
        return getOrientation() == HORIZONTAL;
    }

    /** The nearest ScrollView or HorizontalScrollView above this layout, or null. */
    public ViewGroup getParentScrollableView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView) {
                return (ViewGroup) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(ev.getX(), ev.getY());
                draggedIndex = -1;
                dragStartRunnable = new DragStartRunnable(this);
                postDelayed(dragStartRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    return true;
                }
                if (Math.abs(ev.getX() - touchPoint.x) > touchSlop || Math.abs(ev.getY() - touchPoint.y) > touchSlop) {
                    removeCallbacks(dragStartRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(dragStartRunnable);
                if (dragging) {
                    // Taken from the child, so the lifted finger is no click on the photo.
                    endDrag();
                    return true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveDrag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragItemDrawingEnabled && draggedItem != null && draggedItem.drawable != null) {
            Rect rect = new Rect();
            draggedItem.bounds.round(rect);
            draggedItem.drawable.setBounds(rect);
            draggedItem.drawable.draw(canvas);
        }
    }

    /** The copy follows the finger; crossing a neighbour's centre moves the hidden child there. */
    public void moveDrag(float x, float y) {
        if (draggedItem == null) {
            return;
        }
        draggedItem.moveTo(x, y);
        float centre = isHorizontal() ? draggedItem.bounds.centerX() : draggedItem.bounds.centerY();
        if (draggedIndex + 1 < childItems.size() && centre > centreOf(draggedIndex + 1)) {
            moveChild(draggedIndex, draggedIndex + 1);
        } else if (draggedIndex - 1 >= 0 && centre < centreOf(draggedIndex - 1)) {
            moveChild(draggedIndex, draggedIndex - 1);
        }
        if (autoScroller != null) {
            autoScroller.update(x, y);
        }
        invalidate();
    }

    /** Centre of slot index, as the children were laid out when the drag started. */
    float centreOf(int index) {
        RectF slot = childItems.get(index).bounds;
        return isHorizontal() ? slot.centerX() : slot.centerY();
    }

    /** Moves the dragged child to the neighbouring slot, and the same element of the selection lists. */
    void moveChild(int from, int to) {
        View child = getChildAt(from);
        removeViewAt(from);
        addView(child, to);
        if (moveListener instanceof SelectedPhotosStrip && ((SelectedPhotosStrip) moveListener).removedListener != null) {
            if (PhotoSelectionActivity.selectedPhotos != null && to < PhotoSelectionActivity.selectedPhotos.size()) {
                Collections.swap(PhotoSelectionActivity.selectedPhotos, from, to);
            }
            if (to < SelectedPathRegistry.selectedPaths.size()) {
                Collections.swap(SelectedPathRegistry.selectedPaths, from, to);
            }
        }
        // The slots stay where they are; the items in them change places.
        ChildItem moved = childItems.get(from);
        View slotView = childItems.get(to).view;
        childItems.get(to).view = moved.view;
        moved.view = slotView;
        draggedIndex = to;
    }

    public void endDrag() {
        removeCallbacks(dragStartRunnable);
        if (draggedItem != null) {
            draggedItem.finish();
        }
        if (autoScroller != null) {
            autoScroller.stop();
            autoScroller = null;
        }
        dragging = false;
        draggedIndex = -1;
        draggedItem = null;
        invalidate();
    }

    /** A child and its place in this layout when the drag started. */
    public static class ChildItem {
        public View view;
        public final RectF bounds;
        public final float alpha;

        public ChildItem(View view) {
            this.view = view;
            this.bounds = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            this.alpha = view.getAlpha();
        }
    }

    /** The floating copy of the dragged child. */
    public class DraggedItem {
        public final RectF startBounds;
        public final RectF bounds;
        public final float touchX;
        public final float touchY;
        public final BitmapDrawable drawable;
        public boolean started;
        public final ReorderLinearLayout reorderLayout = ReorderLinearLayout.this;
        public View view;
        public float viewAlpha = 1.0f;
        public ValueAnimator growAnimator;

        public DraggedItem(RectF bounds, float touchX, float touchY, BitmapDrawable drawable) {
            this.startBounds = new RectF(bounds);
            this.bounds = new RectF(bounds);
            this.touchX = touchX;
            this.touchY = touchY;
            this.drawable = drawable;
        }

        /** Remembers the hidden child and, for the strip, grows its overlay to the item's size. */
        public void start() {
            started = true;
            ChildItem item = childItems.get(draggedIndex);
            view = item.view;
            viewAlpha = item.alpha;
            final ImageView preview = preview();
            if (preview != null) {
                placePreview(preview);
                growAnimator = ValueAnimator.ofFloat(0.0f, 1.1f);
                growAnimator.setDuration(150);
                growAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (Float) animation.getAnimatedValue();
                        preview.getLayoutParams().width = (int) (startBounds.width() * scale);
                        preview.getLayoutParams().height = (int) (startBounds.height() * scale);
                        preview.requestLayout();
                        placePreview(preview);
                    }
                });
                growAnimator.start();
            }
        }

        public void moveTo(float x, float y) {
            bounds.set(startBounds);
            bounds.offset(x - touchX, y - touchY);
            ImageView preview = preview();
            if (preview != null) {
                placePreview(preview);
            }
        }

        /** The strip's overlay, when this layout is the strip's and draws no copy itself. */
        ImageView preview() {
            if (!dragItemDrawingEnabled && dragListener instanceof SelectedPhotosStrip) {
                return ((SelectedPhotosStrip) dragListener).dragImage;
            }
            return null;
        }

        /** Centres the overlay on the copy's place, in the strip container's coordinates. */
        void placePreview(ImageView preview) {
            ViewGroup container = ((SelectedPhotosStrip) dragListener).container;
            int[] layoutPosition = new int[2];
            int[] containerPosition = new int[2];
            getLocationOnScreen(layoutPosition);
            container.getLocationOnScreen(containerPosition);
            int width = preview.getLayoutParams().width;
            int height = preview.getLayoutParams().height;
            preview.setX(layoutPosition[0] - containerPosition[0] + bounds.centerX() - width / 2.0f);
            preview.setY(layoutPosition[1] - containerPosition[1] + bounds.centerY() - height / 2.0f);
        }

        /** Shows the child again in its new place and takes the overlay away. */
        public void finish() {
            if (growAnimator != null) {
                growAnimator.cancel();
            }
            if (view != null) {
                view.setAlpha(viewAlpha);
            }
            ImageView preview = preview();
            if (preview != null) {
                ((SelectedPhotosStrip) dragListener).container.removeView(preview);
            }
        }
    }

    /** Scrolls the parent while the dragged copy is held near one of its edges. */
    public class AutoScroller implements Runnable {
        public final ViewGroup scrollParent;
        public final boolean horizontal;
        public int speed;
        public float lastX;
        public float lastY;
        public boolean posted;

        public AutoScroller(ViewGroup scrollParent, boolean horizontal) {
            this.scrollParent = scrollParent;
            this.horizontal = horizontal;
        }

        /** x, y: the finger in this layout's coordinates. */
        public void update(float x, float y) {
            lastX = x;
            lastY = y;
            float position = horizontal ? x - scrollParent.getScrollX() : y - scrollParent.getScrollY();
            int size = horizontal ? scrollParent.getWidth() : scrollParent.getHeight();
            float edge = size * 0.15f;
            int step = Math.max(1, size / 60);
            if (position < edge) {
                speed = -step;
            } else if (position > size - edge) {
                speed = step;
            } else {
                speed = 0;
            }
            if (speed != 0 && !posted) {
                posted = true;
                postOnAnimation(this);
            }
        }

        public void stop() {
            speed = 0;
            posted = false;
            removeCallbacks(this);
        }

        @Override
        public void run() {
            posted = false;
            if (!dragging || speed == 0) {
                return;
            }
            int before = horizontal ? scrollParent.getScrollX() : scrollParent.getScrollY();
            scrollParent.scrollBy(horizontal ? speed : 0, horizontal ? 0 : speed);
            int moved = (horizontal ? scrollParent.getScrollX() : scrollParent.getScrollY()) - before;
            if (moved == 0) {
                return;
            }
            // The content moved under a still finger: the finger is now that much further along.
            moveDrag(horizontal ? lastX + moved : lastX, horizontal ? lastY : lastY + moved);
        }
    }
}
