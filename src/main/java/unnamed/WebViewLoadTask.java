/*
 * Runnable whose behaviour is fixed by the constructor used. Mode 0 enters and leaves the lock's
 * monitor, so it blocks until any current holder releases it. Mode 1 loads an HTML string into the
 * loader's web view.
 */
package unnamed;

public final class WebViewLoadTask implements Runnable {
    // 0: wait on the lock held in target; 1: load the HTML payload into the target's web view
    public final int mode;
    /**
     * payload and target change type with mode.
     */
    public final Object payload;

    public final Object target;

    public WebViewLoadTask(SyncSource source, SyncLock lock) {
        this.mode = 0;
        this.payload = source;
        this.target = lock;
    }

    public WebViewLoadTask(HtmlContentLoader loader, String html) {
        this.mode = 1;
        this.target = loader;
        this.payload = html;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The empty block only waits for the monitor to become free.
                synchronized (((SyncLock) this.target)) {
                }
                return;
            case 1:
                HtmlContentLoader loader = (HtmlContentLoader) this.target;
                String html = (String) this.payload;
                loader.holder.webView.loadData(html, "text/html", "UTF-8");
                return;
            // No constructor sets any other mode.
            default:
                return;
        }
    }
}
