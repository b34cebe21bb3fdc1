/*
 * Removes a tapped thumbnail from the selected-photos strip with animation. A bitmap snapshot of
 * the item goes into an overlay ImageView in the strip's container, placed over the item, and
 * shrinks to nothing. The real view is removed at once, and its width is passed to a neighbour's
 * margin so the row doesn't jump. ReorderAnimationUpdater then animates every child whose margins
 * differ from itemSpacing back into place. Last, the activity is told to drop the photo at the
 * same index, so strip order must match the activity's selection order.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.PhotoRemoveEndAction;
import unnamed.ReorderAnimationUpdater;

public final class SelectedPhotoClickListener implements View.OnClickListener
{
    public final SelectedPhotosStrip strip;

    public SelectedPhotoClickListener(
            final SelectedPhotosStrip strip )
    {
        this.strip = strip;
    }

    @Override
    public void onClick(
            final View view )
    {
        // This index picks both the view to remove and the entry that removePhoto drops.
        final int position = strip.itemLayout
                .indexOfChild( view );
        // Stops an earlier margin animation so it can't keep changing margins after they are read
        // below.
        if( strip.moveAnimator != null )
            strip.moveAnimator.cancel();

        final ViewGroup itemLayout = strip.itemLayout;
        final View itemView = itemLayout.getChildAt(
                position );
        final LinearLayout.LayoutParams itemFullParams =
                (LinearLayout.LayoutParams)
                        itemView.getLayoutParams();

        // The overlay sits in the container and outside the item layout, so it stays on screen
        // after itemView is removed.
        final ImageView consumeView = new ImageView(
                strip.activity );
        final ViewGroup.LayoutParams consumeParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        final ViewGroup container = strip.container;
        container.addView(
                consumeView,
                consumeParams );

        // The snapshot lets the shrinking copy look like the item; Bitmap.createBitmap throws if
        // the item has zero width or height.
        final Bitmap bitmap = Bitmap.createBitmap(
                itemView.getWidth(),
                itemView.getHeight(),
                Bitmap.Config.ARGB_8888 );
        itemView.draw( new Canvas( bitmap ) );

        consumeView.setImageBitmap( bitmap );
        final int[] itemPosition = new int[ 2 ];
        itemView.getLocationOnScreen(
                itemPosition );

        final int[] containerPosition = new int[ 2 ];
        container.getLocationOnScreen(
                containerPosition );

        // Converts screen coordinates to container coordinates; an item at screen x 340 in a
        // container at x 20 gets setX(320).
        consumeView.setX( itemPosition[ 0 ] - containerPosition[ 0 ] );
        consumeView.setY( itemPosition[ 1 ] - containerPosition[ 1 ] );

        consumeView.animate()
                .scaleX( 0f )
                .scaleY( 0f )
                .setInterpolator(
                        new AccelerateDecelerateInterpolator() )
                .setDuration(
                        SelectedPhotosStrip.ITEM_REMOVE_ANIMATION_DURATION )
                .withEndAction(
                        new PhotoRemoveEndAction(
                                strip,
                                consumeView ) )
                .start();

        // Space the item took up, for example margins 5 + 5 and width 186 give 196 px.
        int compensate = itemFullParams.leftMargin + itemView.getWidth() + itemFullParams.rightMargin;

        // Gives that space to the next sibling's left margin, or to the previous sibling's right
        // margin if the last item was tapped; when the item was the only child, nothing is
        // changed.
        if( position + 1 <= itemLayout.getChildCount() - 1 )
        {
            final View nextView = itemLayout.getChildAt(
                    position + 1 );

            final LinearLayout.LayoutParams nextLayoutParams = (LinearLayout.LayoutParams)
                    nextView.getLayoutParams();
            nextLayoutParams.leftMargin += compensate;
            nextView.requestLayout();
        }
        else
        if( position - 1 >= 0 )
        {
            final View previousView = itemLayout.getChildAt(
                    position - 1 );

            final LinearLayout.LayoutParams previousLayoutParams = (LinearLayout.LayoutParams)
                    previousView.getLayoutParams();
            previousLayoutParams.rightMargin += compensate;
            previousView.requestLayout();
        }

        // Removed after the neighbour's margin has grown, so the total row width is unchanged.
        itemLayout.removeView(
                itemView );


        ArrayList<View> movedViews = new ArrayList<>();
        ArrayList<Integer> leftMargins = new ArrayList<>();
        ArrayList<Integer> rightMargins = new ArrayList<>();

        View childView;

        LinearLayout.LayoutParams childParams;


        // Collects every child whose margins differ from itemSpacing, including the neighbour just
        // changed and any view left part-way by a cancelled animation, with its current margins as
        // start values.
        for( int i = 0; i < itemLayout.getChildCount(); i++ )
        {
            childView = itemLayout.getChildAt( i );
            childParams = (LinearLayout.LayoutParams)
                    childView.getLayoutParams();
            if( childParams.leftMargin != strip.itemSpacing ||
                childParams.rightMargin != strip.itemSpacing )
            {
                movedViews.add( childView );
                leftMargins.add( childParams.leftMargin );
                rightMargins.add( childParams.rightMargin );
            }
        }

        // Progress runs from 0 to 1 over the same duration as the shrink of the overlay.
        strip.moveAnimator = ValueAnimator.ofFloat(
                0,
                1f );
        strip.moveAnimator.setInterpolator(
                new AccelerateDecelerateInterpolator() );
        strip.moveAnimator.setDuration(
                SelectedPhotosStrip.ITEM_REMOVE_ANIMATION_DURATION );
        strip.moveAnimator.addUpdateListener(
                new ReorderAnimationUpdater(
                        strip,
                        movedViews,
                        leftMargins,
                        rightMargins ) );
        strip.moveAnimator.start();

        // A failure in removePhoto is logged, and the view stays removed.
        if( strip.removedListener != null )
        {
            try
            {
                ( (PhotoSelectionActivity)
                        strip.removedListener ).removePhoto(
                        position );
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
        }
    }

}
