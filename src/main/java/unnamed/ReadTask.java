/*
 * The constructor takes a kind and a provider but stores neither.
 */
package unnamed;

public class ReadTask {
    public ReadTask(int kind, PreferenceBundleProvider provider) {
    }
}
