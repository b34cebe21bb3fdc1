package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.app.Activity;

/**
 * Screen size, unit and colour helpers.
 */
public final class DisplayUtils {

    /** Screen size in pixels, measured when this helper is made. */
    public final Point displaySize;

    public DisplayUtils(Context context) {
        this.displaySize = getScreenSize(context);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Alpha, red, green and blue from 0 to 1, as one ARGB colour. */
    public static int color(float a, float r, float g, float b) {
        return Color.argb(Math.round(a * 255.0f), Math.round(r * 255.0f), Math.round(g * 255.0f), Math.round(b * 255.0f));
    }

    /** Keeps the screen on while the activity is shown. */
    public static void applyDisplayFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Hides the navigation bar; a swipe shows it for a while. */
    public static void applyNavigationFlags(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
