package unnamed;

public interface TaskExecutor {
    Cursor2 submit(ReadTask task);
}
