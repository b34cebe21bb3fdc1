package unnamed;

public interface Closeable2 {
    void accept(Object obj);
}
