/*
 * Holds one WebView reference in a public, mutable field.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewHolder {
    public WebView webView;
}
