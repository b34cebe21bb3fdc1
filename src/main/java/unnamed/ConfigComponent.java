/*
 * A ProviderSource implementation that adds no members of its own.
 */
package unnamed;

public class ConfigComponent implements ProviderSource {
}
