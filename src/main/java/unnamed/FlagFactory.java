/*
 * Immutable name and default pair, built only through the two static factories. booleanFlag boxes
 * its boolean, and value returns the default given at creation.
 */
package unnamed;

/** A named setting of the ads internals with its default value. */
public final class FlagFactory {
    private final String name;
    private final Object defaultValue;

    private FlagFactory(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static FlagFactory create(String name, Object defaultValue) {
        return new FlagFactory(name, defaultValue);
    }

    public static FlagFactory booleanFlag(String name, boolean defaultValue) {
        return new FlagFactory(name, defaultValue);
    }

    public Object value() {
        return defaultValue;
    }
}
