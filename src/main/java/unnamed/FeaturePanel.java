/*
 * Builds a row of four equal-width text buttons inside speed_feature_view. The current level is
 * shown in white and the others in grey, and a Listener is notified when a tap changes the level.
 * The constructor settles the start level and writes it back to the prefs. The listener field is
 * assigned by the caller after construction, so the initial level never triggers it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Speed picker of the editor: four levels shown as 0.5x to 2x. Level 2 (1x) is the default; the
 * chosen level is kept under "default_speed_level" and restored unless everything starts fresh.
 * With fewer than two photos the picker is covered by the not-available overlay.
 */
public final class FeaturePanel {
    public static final int LEVEL_COUNT = 4;

    public interface Listener {
        void onDataChange();
    }

    public final ViewGroup panelView;
    public final TextView[] levelViews = new TextView[LEVEL_COUNT];
    public final PurchaseStore prefs;
    /**
     * Always holds a whole level from 1 to 4 once constructed; setLevel compares it through an int
     * cast.
     */
    public float speedLevel = 2.0f;
    public Listener listener;
    public boolean featureAvailable = true;

    public FeaturePanel(ViewGroup root, int photoCount, Context context) {
        prefs = new PurchaseStore(context);
        panelView = root.findViewById(R.id.speed_feature_view);
        LinearLayout levels = new LinearLayout(context);
        levels.setOrientation(LinearLayout.HORIZONTAL);
        levels.setGravity(Gravity.CENTER);
        panelView.addView(levels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = DisplayUtils.dpToPx(context, 14.0f);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Levels run from 1 to 4, one above the array index. Each button captures its own
            // final copy.
            final int level = i + 1;
            TextView levelView = new TextView(context);
            // The shown rate is level / 2: the slide duration factor 2 / level inverted.
            levelView.setText((level % 2 == 0 ? Integer.toString(level / 2) : Float.toString(level / 2.0f)) + "x");
            levelView.setTextSize(18.0f);
            levelView.setGravity(Gravity.CENTER);
            levelView.setPadding(pad, pad, pad, pad);
            levelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLevel(level);
                }
            });
            // Zero width with weight 1 splits the row into four equal columns.
            levels.addView(levelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            levelViews[i] = levelView;
        }
        // The buttons become invisible rather than gone, so the row keeps its space under the
        // overlay. Clearing featureAvailable makes setLevel ignore every tap.
        if (photoCount < 2) {
            featureAvailable = false;
            levels.setVisibility(View.INVISIBLE);
            // Inflated without a parent, so full-size layout params are set before it is added.
            View featureNotAvailableView = LayoutInflater.from(context).inflate(R.layout.feature_not_available_view, null);
            featureNotAvailableView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            panelView.addView(featureNotAvailableView);
        }
        int level = 2;
        // Fresh start defaults to true, so the stored level is read only once that flag has been
        // stored as false.
        if (!prefs.getBoolean("everything_fresh_start", true)) {
            level = prefs.preferences.getInt("default_speed_level", level);
        }
        // An out-of-range stored value falls back to 1x; for example, a stored 0 or 7 becomes 2.
        if (level < 1 || level > LEVEL_COUNT) {
            level = 2;
        }
        speedLevel = level;
        // Written back so the key holds a valid level from here on, even after a fallback.
        prefs.putInt("default_speed_level", level);
        showLevel(level);
    }

    public final void setLevel(int level) {
        // Tapping the current level neither rewrites the pref nor notifies the listener.
        if (!featureAvailable || level == (int) speedLevel) {
            return;
        }
        speedLevel = level;
        prefs.putInt("default_speed_level", level);
        showLevel(level);
        if (listener != null) {
            listener.onDataChange();
        }
    }

    public final void showLevel(int level) {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levelViews[i].setTextColor(i + 1 == level ? Color.WHITE : Color.rgb(149, 152, 154));
        }
    }
}
