package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future completed by {@link #set}; listeners run on their executor once it is done. */
public class ResultFuture extends CompletableFuture<Object> {
    public void addListener(Object listener, Object executor) {
        whenComplete((value, error) -> ((Executor) executor).execute((Runnable) listener));
    }

    public void set(Object value) {
        complete(value);
    }
}
