/*
 * The static dispatch method takes a target and an event map and does nothing.
 */
package unnamed;

import java.util.HashMap;

public class PrecacheEventTarget {
    public static void dispatch(PrecacheEventTarget target, HashMap event) {
    }
}
