/*
 * Graphics helpers: trimming a path to a fractional stretch of its length with wrap-around,
 * measuring a matrix's scale, closing streams, saving a canvas layer across API levels, and
 * reading display density. Per-thread PathMeasure, Path and point-array objects are reused across
 * calls to avoid allocation. Each call overwrites them, so callers must not keep them between
 * calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class PathUtils {
  public static final ThreadLocal<android.graphics.PathMeasure> measureCache;
  public static final float SQRT2_HALF;
  public static final ThreadLocal<android.graphics.Path> pathCache;
  public static final ThreadLocal<android.graphics.Path> segmentPathCache;
  public static final ThreadLocal<float[]> matrixPointsCache;

  static {
    measureCache =
        new ThreadLocal() {
          @Override
          public final Object initialValue() {
            return new PathMeasure();
          }
        };
    // A diagonal vector with both components set to this value has length 1.
    SQRT2_HALF = (float) (Math.sqrt(2.0) / 2.0);
    pathCache =
        new ThreadLocal() {
          @Override
          public final Object initialValue() {
            return new Path();
          }
        };
    segmentPathCache =
        new ThreadLocal() {
          @Override
          public final Object initialValue() {
            return new Path();
          }
        };
    matrixPointsCache =
        new ThreadLocal() {
          @Override
          public final Object initialValue() {
            return new float[4];
          }
        };
  }

  /** Cuts the path down to the [start, end] fraction shifted by offset, wrapping around its length. */
  public static final void trimPath(Path path, float start, float end, float offset) {
    PathMeasure pathMeasure = PathUtils.measureCache.get();
    Path trimmedPath = PathUtils.pathCache.get();
    Path segmentPath = PathUtils.segmentPathCache.get();
    pathMeasure.setPath(path, false);
    final float length = pathMeasure.getLength();
    // Start 1 with end 0, a path shorter than 1, or a span of nearly the whole length all leave
    // the path unchanged.
    if (start == 1.0f && end == 0.0f) {
      ResetHelper.reset();
      return;
    }
    if (length < 1.0f || Math.abs(end - start - 1.0f) < 0.01) {
      ResetHelper.reset();
      return;
    }
    // Example with length 100, start 0.2, end 0.6 and offset 0.5: the distances 20 and 60 shift to
    // 70 and 110. Only the upper end passes the length, so nothing wraps, and the segment runs
    // from 70 to 110.
    final float startDistance = start * length;
    final float endDistance = length * end;
    float f = Math.min(startDistance, endDistance);
    float floatValue = Math.max(startDistance, endDistance);
    float offsetDistance = offset * length;
    final float add = offsetDistance + f;
    floatValue = offsetDistance + floatValue;
    float f2 = add;
    float f3 = floatValue;
    // The ends are wrapped with floorMod only when both have passed the length; negative ends from
    // a negative offset are wrapped below.
    if (add >= length) {
      f2 = add;
      f3 = floatValue;
      if (floatValue >= length) {
        f2 = MathUtils.floorMod(add, length);
        f3 = MathUtils.floorMod(floatValue, length);
      }
    }
    floatValue = f2;
    offset = f3;
    if (f2 < 0.0f) {
      floatValue = MathUtils.floorMod(f2, length);
    }
    f = floatValue;
    if (f3 < 0.0f) {
      offset = MathUtils.floorMod(f3, length);
      f = floatValue;
    }
    // Equal ends leave an empty path.
    if (f == offset) {
      path.reset();
      ResetHelper.reset();
      return;
    }
    // When the start falls after the end, the start is moved back by one length. For example, ends
    // 90 and 10 become -10 and 10, which gives the stretch 0 to 10 plus the tail 90 to 100.
    if (f >= offset) {
      f -= length;
    }

    trimmedPath.reset();
    // PathMeasure clamps distances to the path, so this keeps only the in-range part. The branches
    // below add the piece that wrapped past either end.
    pathMeasure.getSegment(f, offset, trimmedPath, true);
    if (offset > length) {
      segmentPath.reset();
      pathMeasure.getSegment(0.0f, offset % length, segmentPath, true);
      trimmedPath.addPath(segmentPath);
    } else if (f < 0.0f) {
      segmentPath.reset();
      pathMeasure.getSegment(f + length, length, segmentPath, true);
      trimmedPath.addPath(segmentPath);
    }
    path.set(trimmedPath);
    ResetHelper.reset();
  }

  /**
   * Ignores null and swallows checked exceptions from close, but rethrows runtime exceptions.
   */
  public static final void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException exception) {
        throw exception;
      } catch (Exception exception) {
      }
    }
  }

  /**
   * Reads the system resources, so the density comes from the default display rather than from any
   * context.
   */
  public static final float getDensity() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  /**
   * Maps a unit diagonal vector and its origin, so translation cancels out. A uniform scale of 2
   * returns 2.
   */
  public static final float getMatrixScale(Matrix matrix) {
    float[] src = matrixPointsCache.get();
    src[0] = 0.0f;
    src[1] = 0.0f;
    src[2] = SQRT2_HALF;
    src[3] = SQRT2_HALF;
    matrix.mapPoints(src);
    return (float) Math.hypot(src[2] - src[0], src[3] - src[1]);
  }

  public static final void saveLayerCompat(Canvas canvas, RectF bounds, PaintWrapper paint, int flags) {
    // Before API 23 the flags go to the four-argument overload; from 23 they are not passed.
    if (Build.VERSION.SDK_INT < 23) {
      canvas.saveLayer(bounds, paint, flags);
    } else {
      canvas.saveLayer(bounds, paint);
    }
    ResetHelper.reset();
  }

  /** Joins a directory path and a file path written with its leading separator. */
  public static String join(String directory, String path) {
    // Plain concatenation with no separator added or removed, so "dir" and "/a.txt" give
    // "dir/a.txt".
    return directory + path;
  }
}
