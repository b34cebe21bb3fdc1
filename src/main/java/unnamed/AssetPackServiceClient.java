/*
 * State for the asset pack service client; logger sends errors to Android's log, and
 * createOptionsBundle returns a new empty Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public class AssetPackServiceClient {
    public static final PackLogger logger = (e, message) -> Log.e("AssetPackServiceClient", message, e);

    public Object packageName;
    public PackServiceConnection serviceConnection;

    public static Object createOptionsBundle() {
        return new Bundle();
    }
}
