/*
 * Wraps a Lottie composition parsed from JSON, which AnimationPlayer then draws.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import java.io.InputStream;

/** A loaded Lottie particle animation. */
public final class AnimationAsset {
    public final LottieComposition composition;

    public AnimationAsset(LottieComposition composition) {
        this.composition = composition;
    }

    /**
     * Lottie reports a composition's duration in milliseconds.
     */
    public final float getDurationMs() {
        return composition.getDuration();
    }

    public static final class AnimationLoader {

        /** Parses the animation JSON synchronously. */
        public static AnimationAsset load(InputStream json) {
            // A null cache key skips Lottie's composition cache; a parse failure leaves
            // composition null.
            return new AnimationAsset(LottieCompositionFactory.fromJsonInputStreamSync(json, null).getValue());
        }
    }
}
