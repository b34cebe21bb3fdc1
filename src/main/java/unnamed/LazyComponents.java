/*
 * Factory whose of ignores its source and returns a new LazyComponent on each call.
 */
package unnamed;

public final class LazyComponents {
    public static LazyComponent of(ComponentSource source) {
        return new LazyComponent();
    }
}
