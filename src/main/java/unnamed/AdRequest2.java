package unnamed;

public class AdRequest2 {
    public long loadTimeoutSeconds;
}
