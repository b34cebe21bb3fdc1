/*
 * Hands a break strategy straight to a StaticLayout builder, so callers set it with one static
 * call.
 */
package unnamed;

import android.text.StaticLayout;

/**
 * Static wrapper over StaticLayout.Builder.setBreakStrategy.
 */
public final class BreakStrategyHelper {

    public static void setBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }
}
