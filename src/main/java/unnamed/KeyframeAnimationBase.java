/*
 * Abstract base whose subclasses compute a keyframe's value at a given progress.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimationBase {
    public KeyframeAnimationBase(List keyframes) {
    }

    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);
}
