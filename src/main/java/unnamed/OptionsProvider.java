/*
 * A single-method source that returns an Options instance.
 */
package unnamed;

public interface OptionsProvider {
    Options getOptions();
}
