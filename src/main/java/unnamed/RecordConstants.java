/*
 * One mutable static int, zero until something assigns it.
 */
package unnamed;

public final class RecordConstants {
    public static int flagValue;
}
