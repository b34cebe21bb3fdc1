/*
 * Drives drag-to-reorder from touch events. onTouchEvent keeps lastX/lastY current, and
 * startEditMode snapshots the cell and takes that point as the drag origin, so it must be called
 * while a touch is in progress. Each move shifts the snapshot, asks checkCrossing to reorder, and
 * posts the scroller, which scrolls one step per frame while the finger rests near the top or
 * bottom edge. layoutChildren and dispatchDraw keep the lifted slot hidden and paint the snapshot
 * over the children until endDrag clears the drag state.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.gridsupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * GridView whose cells can be rearranged by dragging. startEditMode(position) lifts that cell: a
 * copy follows the finger and the cell itself is hidden; when the finger crosses another cell the
 * adapter moves the item there (ReorderableAdapter.reorderItems). Lifting the finger drops it;
 * edit mode lasts until stopEditMode().
 */
public class AbsDynamicGridView extends GridView {

    /**
     * Told when a lift starts and each time the lifted item moves to another adapter position.
     */
    public interface DragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    /**
     * Without this on the adapter, crossings still notify the listener and advance mobilePosition,
     * but the data stays where it was.
     */
    public interface ReorderableAdapter {
        void reorderItems(int from, int to);
    }

    public DragListener dragListener;
    public boolean editMode;
    public boolean dragging;
    /**
     * Adapter position of the lifted item; INVALID_POSITION while nothing is dragged.
     */
    public int mobilePosition = INVALID_POSITION;
    public BitmapDrawable hoverCell;
    /**
     * Lifted cell's rect in this grid's coordinates; hoverBounds is this rect shifted by the
     * finger's travel since downX/downY.
     */
    public Rect hoverStartBounds;
    public final Rect hoverBounds = new Rect();
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    public final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                return;
            }
            // A height of 800 gives 20 px per frame within a 100 px band at either edge.
            int step = getHeight() / 40;
            if (lastY < getHeight() / 8 && canScrollVertically(-1)) {
                scrollListBy(-step);
            } else if (lastY > getHeight() - getHeight() / 8 && canScrollVertically(1)) {
                scrollListBy(step);
            } else {
                // Outside the bands the runnable stops reposting; the next move event posts it
                // again.
                return;
            }
            // Scrolling moves cells under a finger that is standing still, so a crossing can
            // happen without any move event.
            checkCrossing();
            postOnAnimation(this);
        }
    };

    public AbsDynamicGridView(Context context) {
        super(context);
    }

    public AbsDynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsDynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void startEditMode(int position) {
        editMode = true;
        View cell = getChildAt(position - getFirstVisiblePosition());
        // Off-screen or unmeasured cells start no drag, yet edit mode is already on.
        if (cell == null || cell.getWidth() == 0 || cell.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverCell.setAlpha(200);
        hoverStartBounds = new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom());
        hoverBounds.set(hoverStartBounds);
        // The last touch point becomes the origin that every move offset is measured from.
        downX = lastX;
        downY = lastY;
        mobilePosition = position;
        dragging = true;
        cell.setVisibility(INVISIBLE);
        if (getParent() != null) {
            // Keeps an enclosing scrolling parent from taking the move events mid-drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
        invalidate();
    }

    public void stopEditMode() {
        endDrag();
        editMode = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded even when not dragging, because startEditMode reads it as the drag
                // origin.
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = ev.getX();
                lastY = ev.getY();
                if (dragging) {
                    // Rebuilt from the start rect on each move: start (100,200,300,400), down
                    // (150,250) and finger (180,310) give (130,260,330,460).
                    hoverBounds.set(hoverStartBounds);
                    hoverBounds.offset((int) (lastX - downX), (int) (lastY - downY));
                    checkCrossing();
                    // Removing first leaves at most one scroller pending.
                    removeCallbacks(scroller);
                    postOnAnimation(scroller);
                    invalidate();
                    // Consumed so the grid neither scrolls nor clicks while an item is lifted.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Lifting the finger drops the item but leaves edit mode on.
                    endDrag();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Moves the lifted item to the cell under the finger, if that is another cell. */
    public void checkCrossing() {
        // Uses the finger point, not the snapshot's centre; gaps between cells give
        // INVALID_POSITION.
        int target = pointToPosition((int) lastX, (int) lastY);
        if (target == INVALID_POSITION || target == mobilePosition) {
            return;
        }
        ListAdapter adapter = getAdapter();
        if (adapter instanceof ReorderableAdapter) {
            ((ReorderableAdapter) adapter).reorderItems(mobilePosition, target);
        }
        if (dragListener != null) {
            dragListener.onDragPositionsChanged(mobilePosition, target);
        }
        mobilePosition = target;
    }

    public void endDrag() {
        removeCallbacks(scroller);
        dragging = false;
        mobilePosition = INVALID_POSITION;
        hoverCell = null;
        // Shows every child, since after reorders the hidden slot may be any of them.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }

    /** After each layout only the cell of the lifted item stays hidden. */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Views are rebound after a reorder, so hiding goes by adapter position rather than by
        // view.
        for (int i = 0; i < getChildCount(); i++) {
            boolean lifted = dragging && getFirstVisiblePosition() + i == mobilePosition;
            getChildAt(i).setVisibility(lifted ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the snapshot sits above every cell.
        super.dispatchDraw(canvas);
        if (dragging && hoverCell != null) {
            hoverCell.setBounds(hoverBounds);
            hoverCell.draw(canvas);
        }
    }
}
