/*
 * Parses JSON text with integer-string keys into a HashMap from Integer to Long, and declares
 * toMap for subclasses to build a map.
 */
package unnamed;

import android.text.TextUtils;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** A value stored as a JSON object whose keys are indexes. */
public abstract class IndexedValueMap {
    public static HashMap parse(String text) {
        // Null or empty text gives null, not an empty map.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            HashMap map = new HashMap();
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // A JSON null keeps its key with a null value. A key such as "a" throws
                // NumberFormatException, and a non-numeric value throws JSONException. Both are
                // caught below, so the whole parse returns null.
                map.put(Integer.valueOf(key), json.isNull(key) ? null : json.getLong(key));
            }
            return map;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    public abstract HashMap toMap();
}
