/*
 * Supplies dependencies built by ContextDependencies.create from a held Context; the shared
 * instance, made with the no-arg constructor, holds null until its public context field is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder implements ObjectProvider {
    @SuppressLint("StaticFieldLeak")
    public static final ContextHolder instance = new ContextHolder();
    public Context context;

    public ContextHolder() {
    }

    public ContextHolder(final Context context) {
        this.context = context;
    }

    @Override
    public Object createProvider() {
        return ContextDependencies.create(context);
    }

}
