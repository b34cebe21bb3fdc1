package unnamed;

/** The shared configurations and executor of the ads internals. */
public final class AdSettings {
    public static Object EXECUTOR;
    public static Object defaultExecutor;
    public static AdConfig adConfig;
    public static AdConfig config;
    public static AdConfig defaultConfig;
    public static AdConfig primary;
    public static AdConfig PRIMARY;
    public static AdConfig secondary;
    public static AdConfig SECONDARY;
}
