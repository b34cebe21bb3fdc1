/*
 * Constructed from settings, a cache, a logger and a config; it declares nothing else.
 */
package unnamed;

public class Session {
    public Session(Settings settings, Cache cache, SessionLogger logger, Config config) {
    }
}
