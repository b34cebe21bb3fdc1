/*
 * Steps SlideshowRenderer's shared state each time an animator finishes. Phase 0 is a slide's
 * still part, phase 1 is its transition, and slideIndex counts slides up to imageCount. Preview
 * runs, where threaded is false, reset and replay; saving runs release the encoder and the audio,
 * then hand a snapshot of the frame to the listener.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

/**
 * Moves the slideshow on when a segment ends: still part, then its transition, then the next
 * slide. In preview the show loops; while saving, the last segment closes the encoder (which
 * writes the MP4 trailer) and reports success.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final SlideshowRenderer renderer;

    public AnimatorEndListener(SlideshowRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SlideshowRenderer r = renderer;
        // Once ending is set, a finished animator advances nothing.
        if (r.ending) return;
        if (!r.inTransition) {
            r.inTransition = true;
            r.phase = 1;
            r.renderFrame();
            return;
        }
        r.inTransition = false;
        r.phase = 0;
        r.slideIndex++;
        // With imageCount 5, the transition after slide 4 makes slideIndex 5 and ends the pass.
        if (r.slideIndex < r.imageCount) {
            r.renderFrame();
            return;
        }
        if (!r.threaded) {
            r.resetState();
            r.renderFrame();
            return;
        }
        // Separate try blocks let the audio release go ahead even if the encoder throws on stop.
        try {
            if (r.encoder != null) {
                r.encoder.stop();
                r.encoder.release();
            }
        } catch (Exception e) {
            Log.e("AnimationOperation", "encoder stop: " + e.getMessage());
        }
        try {
            if (r.mediaInput != null) {
                r.mediaInput.stop();
                r.mediaInput.release();
            }
            if (r.audioFilter != null) {
                r.audioFilter.stop();
                r.audioFilter.release();
            }
        } catch (Exception e) {
            Log.e("AnimationOperation", "audio stop: " + e.getMessage());
        }
        if (r.listener != null) {
            // The snapshot uses the video's width and height, not the root view's.
            Bitmap snapshot = Bitmap.createBitmap(r.videoWidth, r.videoHeight, Bitmap.Config.ARGB_8888);
            r.rootView.draw(new Canvas(snapshot));
            r.listener.onProcessingSucceeded(snapshot);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
