/*
 * Two thin static helpers around StaticLayout.Builder: one obtains a builder over text from index
 * 0 up to length, the other sets its alignment.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Static wrappers over StaticLayout.Builder.
 */
public final class StaticLayoutBuilderHelper {

    /**
     * length is an end index, so it must not exceed text.length(); StaticLayout.Builder needs API
     * 23 or later.
     */
    public static StaticLayout.Builder obtainBuilder(CharSequence text, int length, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, length, paint, width);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
