/*
 * Handles the save renderer's two outcomes for the save screen, both around the temp video at
 * VideoSaveActivity.tempVideoPath. Failure stops the processor's flip, deletes the temp file and
 * shows a dialog; success stops the flip, copies the temp file to the activity's outputFile,
 * deletes it, then shows the result ad.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import java.io.File;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.VideoSaveActivity;

/**
 * The save screen's renderer listener. FrameCapture also reads the screen's progress views
 * through it.
 */
public final class SaveProgressListener implements SlideshowRenderer.ProgressListener {
    public final VideoSaveActivity activity;

    public SaveProgressListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProcessingFailed() {
        if (activity.processor != null) {
            activity.processor.cancelFlip();
        }
        FileUtils.delete(new File(VideoSaveActivity.tempVideoPath));
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(activity.context, R.style.VideoProcessingFailureAlertTheme));
        // With back and outside taps disabled, OK, and so finishing the activity, is the only way
        // out.
        builder.setCancelable(false);
        builder.setTitle("Processing failed");
        // Reports "video" when videoRenderer is null or has slides, otherwise "photo".
        builder.setMessage("Unable to process the " + (activity.videoRenderer == null ||
                activity.videoRenderer.hasSlides() ? "video" : "photo"));
        builder.setPositiveButton("OK", new ProcessingFailureListener(activity));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onProcessingSucceeded(Bitmap bitmap) {
        if (activity.processor != null) activity.processor.cancelFlip();
        try {
            Log.e("videoprocesss", "-----1--");
            // If the copy fails, the delete after it is skipped.
            FileUtils.copy(new File(VideoSaveActivity.tempVideoPath), new File(activity.outputFile));
            FileUtils.delete(new File(VideoSaveActivity.tempVideoPath));
        } catch (Exception ex) {
            // Errors are only logged, so showResultAd below still runs after a failed copy.
            Log.e("videoprocesss", "-----11--" + ex.getMessage());
        }

        activity.showResultAd();
    }
}
