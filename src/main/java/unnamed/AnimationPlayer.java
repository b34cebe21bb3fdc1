package unnamed;

import com.airbnb.lottie.LottieDrawable;

/** Draws a particle animation frame by frame (Lottie's drawable). */
public class AnimationPlayer extends LottieDrawable {

    public void setAnimation(AnimationAsset asset) {
        setComposition(asset.composition);
    }
}
