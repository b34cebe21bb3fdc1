/*
 * Builds an on/off switch for motion inside a tool panel. It inflates the switch layout into the
 * panel's motion container, restores the last saved state from PurchaseStore, and places a sliding
 * view and two labels to match. When the purchase index is below 2, a not-available layout covers
 * the switch and the saved state is forced to on. toggle flips the state, saves it under the same
 * key the constructor reads, animates the slider and shows a message through MotionNotifier.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class MotionToggleView {
    public final ViewGroup featureContainer;

    public final ViewGroup onOffController;
    public final View movingView;
    public final TextView onText;
    public final TextView offText;
    /**
     * Kept so that a new toggle can cancel an animation that is still running; null until the
     * first toggle.
     */
    public ObjectAnimator motionAnimator;
    public boolean motionOn = true;
    public final MotionNotifier notifier;
    public final PurchaseStore prefs;
    /**
     * Cleared in the constructor when the purchase index is below 2; toggle does nothing while it
     * is false.
     */
    public boolean featureAvailable = true;

    public MotionToggleView(final ViewGroup toolContainer, final int purchaseIndex, final Context parentContext) {
        final LayoutInflater layoutInflater;
        layoutInflater = LayoutInflater.from(parentContext);
        prefs = new PurchaseStore(parentContext);
        featureContainer = toolContainer.findViewById(R.id.motion_feature_view);
        final View motionExtraFacilitiesView;
        motionExtraFacilitiesView = layoutInflater.inflate(R.layout.motion_feature_view, null);

        featureContainer.addView(motionExtraFacilitiesView);
        if (purchaseIndex < 2) {
            featureAvailable = false;
            // INVISIBLE rather than GONE keeps the switch's space in the container under the
            // overlay.
            motionExtraFacilitiesView.setVisibility(View.INVISIBLE);
            final View featureNotAvailableView = layoutInflater.inflate(R.layout.feature_not_available_view, null);
            featureNotAvailableView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            featureContainer.addView(featureNotAvailableView);
            prefs.putBoolean("default_motion_on_off", true);
        }
        onOffController = featureContainer.findViewById(R.id.motion_on_off_controller);
        movingView = featureContainer.findViewById(R.id.motion_moving_view);
        onText = featureContainer.findViewById(R.id.motion_on_text);
        offText = featureContainer.findViewById(R.id.motion_off_text);
        notifier = new MotionNotifier(toolContainer);

        boolean everythingFreshStart = prefs.getBoolean("everything_fresh_start", true);
        // A fresh start always yields on. Otherwise the saved value is used, with on as the
        // default, and a locked feature has just saved true, so it also starts on.
        motionOn = everythingFreshStart ? true : prefs.getBoolean("default_motion_on_off", motionOn);
        prefs.putBoolean("default_motion_on_off", motionOn);

        if (motionOn) {
            movingView.setX(0.0f);
            onText.setTextColor(Color.parseColor("#ffffff"));
            offText.setTextColor(Color.parseColor("#95989a"));
        } else {
            // The off position is one slider width from the left edge, the same target that toggle
            // animates to.
            movingView.setX((float) movingView.getLayoutParams().width);
            onText.setTextColor(Color.parseColor("#95989a"));
            offText.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public final void toggle() {
        if (featureAvailable) {
            if (motionAnimator != null) {
                // Stops a half-finished slide so that two animators never drive translationX at
                // once.
                motionAnimator.cancel();
            }
            final String motionMessage;
            if (motionOn) {
                motionOn = false;
                motionMessage = "Motion is off";
                motionAnimator = ObjectAnimator.ofFloat(movingView, "translationX", movingView.getX(), (float) movingView.getLayoutParams().width);
                onText.setTextColor(Color.parseColor("#95989a"));
                offText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                motionOn = true;
                motionMessage = "Motion is on";
                motionAnimator = ObjectAnimator.ofFloat(movingView, "translationX", movingView.getX(), 0.0f);
                onText.setTextColor(Color.parseColor("#ffffff"));
                offText.setTextColor(Color.parseColor("#95989a"));
            }
            // Saved under the key the constructor reads, so the next panel opens in this state
            // unless a fresh start forces it on.
            prefs.putBoolean("default_motion_on_off", motionOn);
            motionAnimator.setDuration(200);
            motionAnimator.start();
            notifier.showMessage(motionMessage);
        }
    }
}
