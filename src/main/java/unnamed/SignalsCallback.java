/*
 * Wraps a SignalsCollector in a public final field that SignalsReadyRunnable reads.
 */
package unnamed;

public class SignalsCallback {
    public final SignalsCollector collector;

    public SignalsCallback(SignalsCollector collector) {
        this.collector = collector;
    }
}
