/*
 * Reads the render_in_browser entry from a map of string values and sets the renderer's two modes
 * from it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class RenderInBrowserListener implements MapListener {

    public final BrowserRenderer renderer;

    public RenderInBrowserListener(BrowserRenderer renderer) {
        this.renderer = renderer;
    }

    /** Passes the render_in_browser flag from the map on to the renderer. */
    @Override
    public final void handle(HashMap vp) {
        // A non-String value fails this cast before the try block is reached.
        String value = (String) vp.get("render_in_browser");
        // A missing or empty value leaves the renderer unchanged.
        if(TextUtils.isEmpty(value)) return;
        try {
            // Only "true", in any letter case, gives true; any other text, such as "yes", counts
            // as false.
            boolean renderInBrowser = Boolean.parseBoolean(value);
            // The two modes are swapped between the cases: true gives (1, 2) and false gives (2,
            // 1).
            if(renderInBrowser) renderer.setRenderModes(1, 2);
            else renderer.setRenderModes(2, 1);
        } catch (Exception e) {
            throw new IllegalStateException("Invalid render_in_browser state");
        }
    }
}
