package unnamed;

public class AdFetcher {
    public ListenableFuture fetch(ConnectorApi api, AdRequest2 request) {
        return null;
    }
}
