/*
 * Holds seven immutable values describing a signal and serializes them into a flat JSONObject with
 * one key per field, each key named after its field.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalEntry {
    private final String name;
    private final String secondary;
    private final String primary;
    private final int active;
    private final Object detail;
    private final Object count;
    private final boolean ready;

    public SignalEntry(String name, String secondary, String primary, int active, Object detail, Object count, boolean ready) {
        this.name = name;
        this.secondary = secondary;
        this.primary = primary;
        this.active = active;
        this.detail = detail;
        this.count = count;
        this.ready = ready;
    }

    /**
     * JSONObject.put removes a key whose value is null, so a null name, detail or count is absent
     * from the output; a NaN or infinite Number in detail or count makes put throw JSONException.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", name).put("secondary", secondary).put("primary", primary)
                .put("active", active).put("detail", detail).put("count", count).put("ready", ready);
    }
}
