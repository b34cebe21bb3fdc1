/*
 * Keyframe animation that returns the point along a keyframe's path at the given progress. When
 * the keyframe has no path, it returns the keyframe's start value instead.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointAnimator extends KeyframeAnimationBase
{
  public final PointF point;
  public final float[] tmpPosition;
  public final PathMeasure pathMeasure;
  public PathKeyframe lastPath;

  @Override
  public final Object getValue(Keyframe keyframe, float progress)
  {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
    Path path = pathKeyframe.path;
    if(path == null)
    {
      return (PointF) keyframe.startValue;
    }

    // The PathMeasure is reset only when the keyframe changes, so the same path is not measured
    // again on every frame.
    if(this.lastPath != pathKeyframe)
    {
      this.pathMeasure.setPath(path, false);
      this.lastPath = pathKeyframe;
    }

    PathMeasure pathMeasure = this.pathMeasure;
    float[] position = this.tmpPosition;
    // Progress is a fraction of the path length. For example, 0.5 on a 200-unit path samples the
    // point 100 units along, and that same PointF instance is reused for every result.
    pathMeasure.getPosTan(pathMeasure.getLength() * progress, position, null);

    PointF point = this.point;
    point.set(position[0], position[1]);
    return (Object)point;
  }

  public PathPointAnimator(List keyframes)
  {
    super(keyframes);
    this.point = new PointF();
    this.tmpPosition = new float[2];
    this.pathMeasure = new PathMeasure();
  }
}
