/*
 * Sets the extra spacing and the line-height multiplier on a builder the caller owns, changing the
 * builder in place.
 */
package unnamed;

import android.text.StaticLayout;

/**
 * Static wrapper over StaticLayout.Builder.setLineSpacing.
 */
public final class LineSpacingHelper {

    public static void setLineSpacing(StaticLayout.Builder builder, float extra, float multiplier) {
        builder.setLineSpacing(extra, multiplier);
    }
}
