/*
 * Runnable that reports a finished precache to a PrecacheEventTarget as a map with the event
 * "precacheComplete", the source URL, the cached URL and the byte total.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheCompleteNotifier implements Runnable {
    public final PrecacheEventTarget listener;
    public final String sourceUrl;
    public final String cachedUrl;
    public final int totalBytes;

    public PrecacheCompleteNotifier(PrecacheEventTarget target, String src, String cachedSrc, int totalBytes) {
        this.listener = target;
        this.sourceUrl = src;
        this.cachedUrl = cachedSrc;
        this.totalBytes = totalBytes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap map = new HashMap();
        map.put("event", "precacheComplete");
        map.put("src", this.sourceUrl);
        map.put("cachedSrc", this.cachedUrl);
        // Every map value is a string, so the total goes in as decimal text; for example, 2048
        // becomes "2048".
        map.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheEventTarget.dispatch(this.listener, map);
    }
}
