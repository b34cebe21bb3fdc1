/*
 * Supplies the "local_testing_dir" string from the app's manifest meta-data, using the Context of
 * the wrapped ContextProvider, or null when the package, the meta-data or the key can't be found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

public final class LocalTestingDirProvider implements SimpleProvider {

    public final SimpleProvider delegate;

    public LocalTestingDirProvider(ContextProvider contextProvider) {
        this.delegate = contextProvider;
    }

    @Override // unnamed.ValueProvider
    @Nullable
    public final Object get() {
        // The constructor only accepts a ContextProvider, so this cast holds.
        Context context = ((ContextProvider) this.delegate).context();
        try {
            // Without GET_META_DATA, metaData is not filled in.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle == null) {
                return null;
            }
            // Yields null when the key is missing or is not mapped to a string.
            return bundle.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }
}
