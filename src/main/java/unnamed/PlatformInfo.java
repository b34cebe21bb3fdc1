/*
 * Captures the device's Build.VERSION.SDK_INT once, when the class loads.
 */
package unnamed;

public final class PlatformInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
