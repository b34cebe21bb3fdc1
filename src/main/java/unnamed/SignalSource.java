/*
 * Holds a signal list, two ResultFutures, an executor slot and a ready flag; signals() returns the
 * live list itself, so callers see and share later changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SignalSource {
    public final ResultFuture readyFuture = new ResultFuture();
    public final ResultFuture resultFuture = new ResultFuture();
    public Object executor;
    public boolean ready;
    private final List signals = new ArrayList();

    public List signals() {
        return signals;
    }
}
