/*
 * Single-method source of an AdConfig, and implementations decide where it comes from.
 */
package unnamed;

public interface ConfigProvider {
    AdConfig getConfig();
}
