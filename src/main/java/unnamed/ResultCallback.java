/*
 * Callback that receives a result object together with a map of headers.
 */
package unnamed;

import java.util.Map;

public interface ResultCallback {
    void onResult(final Object adList, final Map headers);
}
