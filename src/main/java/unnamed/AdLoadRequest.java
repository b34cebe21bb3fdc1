/*
 * Carries a single long field, loadTimeoutSeconds, for an ad load request.
 */
package unnamed;

public class AdLoadRequest {
    public long loadTimeoutSeconds;
}
