/*
 * fetch takes a connector API and a load request and returns null.
 */
package unnamed;

public class AdFetcher {
    public ListenableFuture fetch(ConnectorApi api, AdLoadRequest request) {
        return null;
    }
}
