/*
 * Abstract options giving an update type as an int and whether asset pack deletion is allowed.
 */
package unnamed;

public abstract class AppUpdateOptionsBase {
    public abstract boolean allowAssetPackDeletion();

    public abstract int appUpdateType();
}
