package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/**
 * One selected photo: its path, its item view in the selected strip, and the 640 x 640 bitmap that
 * loadRunnable renders in the background. ready is set once thumbnail holds the result.
 */
public final class TempPhotoTask {

    public String path;
    public View itemView;
    public volatile boolean ready;
    public volatile boolean cancelled;
    public volatile Bitmap thumbnail;
    public final Runnable loadRunnable;

    public TempPhotoTask(Activity activity) {
        this.loadRunnable = new ThumbnailRenderer(this, activity);
    }
}
