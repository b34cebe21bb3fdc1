/*
 * Takes two AdConfig values, a binder and an executor provider, and stores none of them.
 */
package unnamed;

public class AdService {
    public AdService(AdConfig primary, AdConfig secondary, ServiceBinder binder, Provider executor) {
    }
}
