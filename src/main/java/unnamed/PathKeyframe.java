/*
 * A Keyframe that also carries an android.graphics.Path, which is null until assigned.
 */
package unnamed;

import android.graphics.Path;

public class PathKeyframe extends Keyframe {
    public Path path;
}
