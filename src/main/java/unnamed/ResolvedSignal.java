/*
 * The constructor takes a handler, a callback and a key but stores none of them.
 */
package unnamed;

public class ResolvedSignal {
    public ResolvedSignal(SignalHandler handler, SignalCallback callback, String key) {
    }
}
