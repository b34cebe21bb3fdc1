/*
 * Holds a directory source plus a concurrent, initially empty map that resolvers read handlers
 * from.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SignalRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final SignalDirectory source;

    public SignalRegistry(SignalDirectory signalDirectory) {
        this.source = signalDirectory;
    }
}
