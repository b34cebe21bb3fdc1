/*
 * Holds one public reference to a web view holder, which starts as null.
 */
package unnamed;

public class HtmlContentLoader {
    public WebViewHolder holder;
}
