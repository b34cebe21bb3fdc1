/*
 * Its constructor takes an ad config and an fx source, keeping neither.
 */
package unnamed;

public class ConfigFxSource {
    public ConfigFxSource(AdConfig config, FxSource source) {
    }
}
