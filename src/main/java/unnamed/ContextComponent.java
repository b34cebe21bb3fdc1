/*
 * Two constructors take either a config, context and options, or a context holder and an executor,
 * and store nothing.
 */
package unnamed;

import android.content.Context;

public class ContextComponent {
    public ContextComponent(AdConfig config, Context context, Options options) {
    }

    public ContextComponent(AppContextHolder appContext, ExecutorHandle executor) {
    }
}
