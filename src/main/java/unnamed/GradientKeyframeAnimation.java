/*
 * Picks a gradient color per keyframe without blending: the end value is used only at progress
 * exactly 1 with a non-null end, and the start value otherwise.
 */
package unnamed;

import java.util.List;

public final class GradientKeyframeAnimation extends KeyframeAnimationBase {

    public GradientKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        if (keyframeProgress == 1.0f) {
            Object obj = keyframe.endValue;
            if (obj != null) {
                return (GradientColor) obj;
            }
        }
        return (GradientColor) keyframe.startValue;
    }

}
