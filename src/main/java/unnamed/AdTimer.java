package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The time of the last interstitial, in epoch seconds, kept in one preference shared by every
 * screen. It is 0 until the first ad is closed.
 */
public final class AdTimer {
    public final SharedPreferences preferences;

    public AdTimer(Context context) {
        this.preferences = context.getSharedPreferences("ad_timer", Context.MODE_PRIVATE);
    }

    public int getLastAdTime() {
        return preferences.getInt("last_ad_time", 0);
    }

    public void setLastAdTime(int epochSec) {
        preferences.edit().putInt("last_ad_time", epochSec).apply();
    }
}
