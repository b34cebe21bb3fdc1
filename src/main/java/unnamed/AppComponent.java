/*
 * A ProviderSource that keeps its context Provider in the public contextSource field.
 */
package unnamed;

public class AppComponent implements ProviderSource {
    public Provider contextSource;
}
