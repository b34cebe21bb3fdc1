/*
 * A WebView whose touch handling can be switched off with setTouchEnabled.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public boolean touchEnabled = true;

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // When disabled, the event is reported as not consumed, so the page neither scrolls nor
        // reacts to taps.
        if (this.touchEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }
}
