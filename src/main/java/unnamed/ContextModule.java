/*
 * A ProviderSource holding one untyped, publicly settable context source.
 */
package unnamed;

public class ContextModule implements ProviderSource {
    public Object contextSource;
}
