package unnamed;

/**
 * Checked exception for web view setup failures; it always carries the underlying cause.
 */
public final class WebViewInitException extends Exception {

  /** Wraps exceptions encountered during initialization of the webview for the ad. */
  public WebViewInitException(Throwable cause) {
    super("Webview initialization failed.", cause);
  }
}
