/*
 * Stores the held permission list in a Bundle under the key android_permissions; the argument
 * passed to write must be a Bundle, or the cast throws.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleWriter {
    public final ArrayList permissions;

    public PermissionsBundleWriter(ArrayList permissions) {
        this.permissions = permissions;
    }

    @Override
    public final void write(Object bundle) {
        ArrayList arrayList = this.permissions;
        ((Bundle) bundle).putStringArrayList("android_permissions", arrayList);
    }
}
