/*
 * Implements Provider5 with a get that returns null on every call.
 */
package unnamed;

public class TopInsetModule implements Provider5 {
    @Override
    public TopInsetSource get() {
        return null;
    }
}
