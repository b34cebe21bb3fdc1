package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;

/**
 * Maps an editor feature id (1 particles, 2 filters, 3 transitions, 4 frames, 5 music, 6 speed,
 * 7 motion) to its effect type, the code applyFeature branches on.
 */
public final class EffectTypeMapper {

    public static int toEffectType(int feature) {
        switch (feature) {
            case 1:
                return -263;
            case 2:
                return 147;
            case 3:
                return -329;
            case 4:
                return -958;
            case 5:
                return -607;
            case 6:
                return 321;
            case 7:
                return 536;
            default:
                return 0;
        }
    }

    /**
     * The id stamped on every item of a feature's catalog; it keys the "new" and pack prefs, so it
     * equals the effect type.
     */
    public static int toGroupId(int feature) {
        return toEffectType(feature);
    }

    /** Suffix of the saved picker position prefs of a feature. */
    public static String keyFor(int feature) {
        return StringUtils.getLabel(feature).toLowerCase();
    }

    public static String getName(int feature) {
        return StringUtils.getLabel(feature);
    }

    /**
     * Gives the ad loading dialog's window its background colour and returns a plain ad request.
     */
    public static AdRequest buildAdRequest(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new AdRequest.Builder().build();
    }
}
