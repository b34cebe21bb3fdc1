/*
 * Looks up a signal handler by key in the registry's shared concurrent cache and pairs it with a
 * new default callback and the key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class JsonSignalResolver implements SignalResolver {
    public final SignalRegistry registry;

    public JsonSignalResolver(SignalRegistry signalRegistry) {
        this.registry = signalRegistry;
    }

    @Override
    @Nullable
    public final ResolvedSignal lookupSignal(JSONObject jsonObject, String key) throws SignalException {
        ConcurrentHashMap handlers = this.registry.cache;
        SignalHandler handler = handlers.containsKey(key) ? (SignalHandler) handlers.get(key) : null;
        // An absent key yields null rather than a SignalException; a null key makes the
        // ConcurrentHashMap throw NullPointerException.
        if (handler == null) {
            return null;
        }
        return new ResolvedSignal(handler, new DefaultSignalCallback(), key);
    }
}
