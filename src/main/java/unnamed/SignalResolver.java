/*
 * Looks up a resolved signal by key within a JSON object, or throws SignalException.
 */
package unnamed;

import org.json.JSONObject;

public interface SignalResolver {
    ResolvedSignal lookupSignal(JSONObject json, String key) throws SignalException;
}
