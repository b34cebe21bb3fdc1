/*
 * Immutable value holding an update type and an asset-pack deletion flag, with equality, hashing
 * and text all built from both fields.
 */
package unnamed;

public final class AppUpdateOptions extends AppUpdateOptionsBase {

    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override // unnamed.AppUpdateOptionsBase
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override // unnamed.AppUpdateOptionsBase
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any AppUpdateOptionsBase through its accessors, so another
        // implementation with the same two values also counts as equal.
        if (obj instanceof AppUpdateOptionsBase) {
            AppUpdateOptionsBase other = (AppUpdateOptionsBase) obj;
            if (this.appUpdateType == other.appUpdateType() && this.allowAssetPackDeletion == other.allowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with 1000003 and multiplies in wrapping int arithmetic, then XORs in the
        // Boolean hash of the flag (1231 for true, 1237 for false), so equal objects always hash
        // alike.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int type = this.appUpdateType;
        boolean allowDeletion = this.allowAssetPackDeletion;
        // 73 is only the starting capacity, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(type);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowDeletion);
        sb.append("}");
        return sb.toString();
    }
}
