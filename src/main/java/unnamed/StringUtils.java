/*
 * Maps editor feature numbers to display labels and drawable icon ids through two parallel
 * switches, and joins strings in two ways.
 */
package unnamed;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Labels and icons of the editor features, and plain string joining.
 */
public final class StringUtils {

    /**
     * Any number outside 1 to 7, such as 0 or 8, yields an empty label.
     */
    public static String getLabel(int feature) {
        switch (feature) {
            case 1:
                return "Particles";
            case 2:
                return "Filters";
            case 3:
                return "Transitions";
            case 4:
                return "Frames";
            case 5:
                return "Music";
            case 6:
                return "Speed";
            case 7:
                return "Motion";
            default:
                return "";
        }
    }

    /**
     * Feature 7 has no case of its own: it and any unknown number fall to the motion icon, so
     * getIconResource(0) returns that icon while getLabel(0) returns an empty string.
     */
    public static int getIconResource(int feature) {
        switch (feature) {
            case 1:
                return R.drawable.feature_icon_particles;
            case 2:
                return R.drawable.feature_icon_filters;
            case 3:
                return R.drawable.feature_icon_transitions;
            case 4:
                return R.drawable.feature_icon_frames;
            case 5:
                return R.drawable.feature_icon_music;
            case 6:
                return R.drawable.feature_icon_speed;
            default:
                return R.drawable.feature_icon_motion;
        }
    }

    /**
     * Appends parts in order with no separator; a null part becomes the text null, and concat()
     * with no arguments returns an empty string.
     */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * String concatenation turns a null argument into the text null, so join(null, "-", "a") gives
     * null-a.
     */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
