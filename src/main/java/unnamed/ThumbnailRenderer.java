/*
 * Builds a 640x640 thumbnail for a TempPhotoTask on whichever thread runs it. It loads the image
 * scaled, passes it through BitmapTools.normalize, resizes it exactly, then draws it onto an
 * opaque white bitmap. Between steps it checks the task's cancelled flag, and it recycles each
 * intermediate bitmap that differs from the next one. ready is set only after thumbnail has been
 * assigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Renders the thumbnail image paired with a {@link TempPhotoTask}.
 */
public final class ThumbnailRenderer implements Runnable {

    public final TempPhotoTask holder;
    public final Context context;

    public ThumbnailRenderer(TempPhotoTask p, Activity activity) {
        this.holder = p;
        this.context = activity;
    }


    @Override
    public final void run() {
        TempPhotoTask photoTask = this.holder;

        if (photoTask.path != null && !photoTask.cancelled) {
            Bitmap loaded = new BitmapTools(this.context).loadScaled(640, 640, photoTask.path);
            Bitmap adjusted = BitmapTools.normalize(loaded);
            if (loaded != adjusted) {
                loaded.recycle();
            }

            // Returning on cancel leaves thumbnail unset and ready unchanged.
            if (photoTask.cancelled) {
                return;
            }

            // createScaledBitmap stretches to exactly 640x640 whatever the loaded aspect ratio.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(adjusted, 640, 640, true);
            if (adjusted != scaledBitmap) {
                adjusted.recycle();
            }

            if (photoTask.cancelled) {
                return;
            }

            Bitmap whiteBitmap = Bitmap.createBitmap(
                    scaledBitmap.getWidth(),
                    scaledBitmap.getHeight(),
                    scaledBitmap.getConfig());
            Canvas canvas = new Canvas(whiteBitmap);
            // Opaque white (0xFFFFFFFF), so transparent pixels come out white after drawing
            // over it.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(scaledBitmap, 0.0F, 0.0F, null);
            if (scaledBitmap != whiteBitmap) {
                scaledBitmap.recycle();
            }

            if (photoTask.cancelled) {
                return;
            }

            photoTask.thumbnail = whiteBitmap;
            photoTask.ready = true;
        }
    }
}
