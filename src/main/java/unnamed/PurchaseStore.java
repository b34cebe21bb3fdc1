package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: picker positions, "new" badges, motion and speed choices, and the
 * purchase flags that only a store purchase would set.
 */
public final class PurchaseStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PurchaseStore(Context context) {
        this.preferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public final void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }
}
