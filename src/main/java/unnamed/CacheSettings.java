/*
 * Declares the flag for the app info cache's time-to-live in milliseconds, defaulting to zero.
 */
package unnamed;

public final class CacheSettings {
    public static final FlagFactory ttl = FlagFactory.create("gads:app_info_cache:ttl_ms", 0L);
}
