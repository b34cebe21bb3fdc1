package unnamed;

import java.util.concurrent.Future;

public interface Cursor2<V> extends Future<V> {
}
