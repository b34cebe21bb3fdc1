package unnamed;

import android.app.Activity;

/**
 * Created by FeatureAdapter for its activity; holds nothing.
 */
public final class FeatureSetup {
    public FeatureSetup(Activity activity) {
    }
}
