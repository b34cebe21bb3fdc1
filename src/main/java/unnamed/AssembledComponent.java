/*
 * The type AssembledComponentFactory builds from a context and eight resolved or lazily wrapped
 * parts.
 */
package unnamed;

import android.content.Context;

public class AssembledComponent {
    public AssembledComponent(Context context, Settings settings, ConfigComponent config, LazyComponent deviceId, KeyComponent key, ExecutorComponent executor, LazyComponent storage, LazyComponent featureFlag, RequestProcessor requestProcessor) {
    }
}
