/*
 * Creates one RenderScript context from the given Context at construction and keeps it for the
 * holder's lifetime.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.renderscript.RenderScript;

@SuppressLint({"NewApi"})
public final class RenderScriptHolder {
    public final RenderScript renderScript;

    public RenderScriptHolder(Context context) {
        this.renderScript = RenderScript.create(context);
    }
}
