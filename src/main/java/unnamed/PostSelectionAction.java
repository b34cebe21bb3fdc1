package unnamed;

import android.content.Intent;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.SwapperActivity;

/**
 * Next with five photos or more: opens the arranging grid on the selected photos' paths. The grid
 * clears the paths when the user backs out of it, so they are refilled from the strip here.
 */
public final class PostSelectionAction implements Runnable {

    public final PhotoSelectionActivity activity;

    public PostSelectionAction(PhotoSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SelectedPathRegistry.selectedPaths.clear();
        for (Object task : PhotoSelectionActivity.selectedPhotos) {
            SelectedPathRegistry.selectedPaths.add(((TempPhotoTask) task).path);
        }
        activity.startActivity(new Intent(activity, SwapperActivity.class));
        activity.videoStarted = true;
    }
}
