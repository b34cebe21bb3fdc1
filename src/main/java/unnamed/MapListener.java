/*
 * A callback interface that receives one HashMap of values per call.
 */
package unnamed;

import java.util.HashMap;

public interface MapListener {
    void handle(HashMap values);
}
