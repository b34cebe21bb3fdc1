/*
 * Its constructor takes device JSON and app profile data without keeping either.
 */
package unnamed;

import org.json.JSONObject;

public class CombinedProfile {
    public CombinedProfile(JSONObject device, ProfileData app) {
    }
}
