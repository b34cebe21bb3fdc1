/*
 * A SharedPreferences change listener whose constructor and callback both have empty bodies, so
 * registering it reacts to no key change.
 */
package unnamed;

import android.content.SharedPreferences;

public class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreferenceChangeListener(PreferenceListenerRegistry registry, String prefs) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
