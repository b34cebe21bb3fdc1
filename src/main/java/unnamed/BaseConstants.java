/*
 * Holds a single constant, defaultValue, which is zero.
 */
package unnamed;

public final class BaseConstants {
    public static final int defaultValue = 0;
}
