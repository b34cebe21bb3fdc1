package unnamed;

public class AdConfig implements TaskExecutor {
    @Override
    public Cursor2 submit(ReadTask task) {
        return null;
    }
}
