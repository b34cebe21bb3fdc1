/*
 * Keeps only the request client of its constructor arguments, as a final field.
 */
package unnamed;

public class SignalBundle {
    public final AbstractRequestClient client;

    public SignalBundle(AdConfig primary, AdConfig secondary, AdRequestClientTask client, Provider signals) {
        this.client = client;
    }
}
