package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies one tick of the segment: the transition (held at 0 during the still part), the zoom of
 * the slide container when motion is on, and, while saving, the particle frame.
 */
public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideshowRenderer renderer;

    public FrameUpdateListener(SlideshowRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // FinishTask's end() forces one more update at fraction 1; that frame is already captured.
        if (!renderer.running) return;
        float f = animation.getAnimatedFraction();
        ViewState viewState = renderer.viewState;
        TransitionEffect effect = renderer.transitions.current;
        if (!renderer.inTransition) {
            if (effect != null) effect.applyProgress(0.0f);
            viewState.elapsed = f * renderer.stillSeconds;
        } else {
            if (effect != null) effect.applyProgress(f);
            viewState.elapsed = renderer.stillSeconds + f * renderer.transitionSeconds;
        }
        float total = renderer.stillSeconds + renderer.transitionSeconds;
        viewState.progress = total > 0.0f ? viewState.elapsed / total : 1.0f;
        if (renderer.ready && viewState.transform != null) {
            View view = viewState.view;
            ScaleTransform t = viewState.transform;
            view.setPivotX(t.pivotX);
            view.setPivotY(t.pivotY);
            view.setScaleX(viewState.startScaleX + (t.scaleX - viewState.startScaleX) * viewState.progress);
            view.setScaleY(viewState.startScaleY + (t.scaleY - viewState.startScaleY) * viewState.progress);
        }
        if (renderer.threaded) {
            renderer.particleOverlay.showFrame(renderer.framesDone);
        }
    }
}
