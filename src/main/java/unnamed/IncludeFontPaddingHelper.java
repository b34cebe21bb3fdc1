/*
 * Sets, on a builder the caller owns, whether the layout adds extra space beyond font ascent and
 * descent.
 */
package unnamed;

import android.text.StaticLayout;

/**
 * Static wrapper over StaticLayout.Builder.setIncludePad.
 */
public final class IncludeFontPaddingHelper {

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
