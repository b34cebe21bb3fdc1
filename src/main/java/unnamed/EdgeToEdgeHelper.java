package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the content out of the system bars: when the window is drawn edge to edge (API 35), the
 * content view is padded by the status and navigation bar insets.
 */
public final class EdgeToEdgeHelper {

    public static void apply(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null || Build.VERSION.SDK_INT < 30) {
            return;
        }
        content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            }
        });
        content.requestApplyInsets();
    }
}
