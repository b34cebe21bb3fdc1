package unnamed;

public class AdFetcher {
    public Cursor2 fetch(ConnectorApi api, AdRequest2 request) {
        return null;
    }
}
