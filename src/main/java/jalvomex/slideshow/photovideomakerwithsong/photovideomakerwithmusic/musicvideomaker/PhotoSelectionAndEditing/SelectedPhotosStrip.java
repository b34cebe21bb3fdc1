/*
 * Runs the horizontal strip of selected photos. Item size and spacing come from the screen width.
 * Each photo is appended as a zero-scale item with a SelectedPhotoClickListener for removal, and
 * is also recorded in the activity's selection list and in SelectedPathRegistry in the same order.
 * The strip holds the sizes and the move animator that the click listener reads and replaces.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import unnamed.DisplayUtils;
import unnamed.SelectedPathRegistry;
import unnamed.TempPhotoTask;
import unnamed.ViewPostRunnable;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class SelectedPhotosStrip implements ReorderLinearLayout.MoveListener
  , ReorderLinearLayout.DragStateListener
{
    /**
     * Used by the click listener for both the overlay shrink and the margin animation.
     */
    final static int ITEM_REMOVE_ANIMATION_DURATION = 200;
    public final ViewGroup container;
    public final Activity activity;
    public final LayoutInflater inflater;
    public final HorizontalScrollView scrollView;
    public final ReorderLinearLayout itemLayout;
    public final ItemRemovedListener removedListener;
    public final ImageView dragImage;
    public int itemSize;
    public final int itemSpacing;
    public ValueAnimator fadeAnimator;
    /**
     * Margin animation started by SelectedPhotoClickListener; kept here so a later removal can
     * cancel it.
     */
    public ValueAnimator moveAnimator;

    public SelectedPhotosStrip(
            final Activity activity,
            final ViewGroup container,
            final ItemRemovedListener removedListener )
    {
        this.activity = activity;
        this.container = container;
        this.removedListener = removedListener;
        inflater = LayoutInflater.from(
                activity );

        scrollView = container.findViewById(R.id.selected_photos_scroll_view);
        itemLayout = container.findViewById(R.id.selected_photos_holder_linear_layout);
        itemLayout.setMoveListener( this );
        itemLayout.setDragStateListener( this );
        itemLayout.setDragItemDrawingEnabled( false );
        dragImage = new ImageView(
                activity );

        // For a screen 1080 px wide: 1080 / 5.5 gives 196, spacing is (int)(196 * 0.03) = 5, and
        // the item becomes 196 - 10 = 186, so an item plus both margins takes 196 px.
        itemSize = (int) ( DisplayUtils.getScreenSize(
                activity ).x / 5.5f );
        itemSpacing = (int) ( itemSize * 0.03f );
        itemSize -= itemSpacing << 1;

        final ViewGroup.LayoutParams scrollParams = scrollView.getLayoutParams();
        // The strip is 35% taller than an item, 251 px for a 186 px item.
        scrollParams.height = (int) ( itemSize * 0.35f + itemSize );
        scrollView.requestLayout();
    }

    public void addPhoto(
            final Bitmap bitmap,
            final String path )
    {
        // Inflated without a parent; the size and margins come from the params passed to addView.
        final View itemView = inflater.inflate(R.layout.selected_photos_scroll_view_item,
                null );
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemSize,
                itemSize );
        params.leftMargin = params.rightMargin = itemSpacing;

        itemLayout.addView(
                itemView,
                params );
        // Each new item starts at zero scale.
        itemView.setScaleX( 0f );
        itemView.setScaleY( 0f );

        ( (ImageView)
                itemView.findViewById(R.id.selected_photos_scroll_view_item_image ) ).setImageBitmap(
                bitmap );

        final View settingsView = itemView.findViewById(R.id.selected_photos_scroll_view_item_edit_icon);

        // The edit icon is a square 30% of the item size, 55 px for a 186 px item.
        settingsView.getLayoutParams().width = (int) ( itemSize * 0.3f );
        settingsView.getLayoutParams().height = settingsView.getLayoutParams().width;
        settingsView.requestLayout();
        itemView.setOnClickListener(
                new SelectedPhotoClickListener(
                        this ) );

        final ViewPostRunnable viewPostRunnable = new ViewPostRunnable(
                this,
                itemView );
        scrollView.post(viewPostRunnable );

        // The task gets the path and its item view; its loadRunnable is run on the activity's
        // executor.
        final TempPhotoTask task = new TempPhotoTask(
                activity );
        task.path = path;

        final File tempDir = new File(
                activity.getExternalCacheDir().getAbsolutePath(),
                "Temp_Selected_Photos" );

        if( !tempDir.exists() )
            tempDir.mkdirs();

        final File tempFile = new File(
                tempDir,
                "selected_photo_" + System.currentTimeMillis() );
        if( !tempFile.exists() )
            tempFile.mkdirs();
        task.itemView = itemView;

        // Registration only happens with a listener, which must be a PhotoSelectionActivity.
        if( removedListener != null )
        {
            ( (PhotoSelectionActivity)
                    removedListener ).executor.execute( task.loadRunnable );
            // Appended in the same order as addView, so a strip index also indexes selectedPhotos
            // when a removal passes it on.
            PhotoSelectionActivity.selectedPhotos.add(
                    task );

            SelectedPathRegistry.selectedPaths.add(
                    String.valueOf( task.path ) );

            Log.e(
                    "photoselection",
                    "--sizee---" + task.path );
            ( (PhotoSelectionActivity)
                    removedListener ).updateAddButtonText();

            // When the first photo has been added, the selection hint text fades out over 200 ms.
            if( PhotoSelectionActivity.selectedPhotos.size() == 1 )
            {
                ( (PhotoSelectionActivity)
                        removedListener ).selectionNotifyText.animate()
                        .alpha( 0f )
                        .setDuration(
                                200L )
                        .start();
            }
        }
    }


    /**
     * Empty marker type; the strip casts it to PhotoSelectionActivity when adding and removing
     * photos.
     */
    public interface ItemRemovedListener
    {
    }

}
