/*
 * A ProviderSource with a public executor provider and an untyped provider field.
 */
package unnamed;

public class ContextSource implements ProviderSource {
    public Provider executor;
    public Object provider;
}
