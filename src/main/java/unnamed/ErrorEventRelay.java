package unnamed;

import java.util.Set;

/**
 * Each callback wraps its subject, and for errors the throwable, in one action object. That action
 * is handed to dispatch, which comes from ListenerDispatcher.
 */
public final class ErrorEventRelay extends ListenerDispatcher implements LifecycleEventListener {
    public ErrorEventRelay(Set set) {
        super(set);
    }

    @Override
    public final void onStart(LifecycleSubject subject) {
        dispatch(new StartEventAction(7, subject));
    }

    @Override
    public final void onError(LifecycleSubject subject, Throwable th) {
        dispatch(new ErrorEventAction(subject, th));
    }

    @Override
    public final void onCreate(LifecycleSubject subject) {
        dispatch(new CreateEventAction(9, subject));
    }

    @Override
    public final void onDestroy(LifecycleSubject subject) {
        dispatch(new DestroyEventAction(4, subject));
    }
}
