/*
 * Holds one mutable static int that all callers share.
 */
package unnamed;

public final class InputConfig {
    public static int setting;
}
