package unnamed;

/** Once the source is ready, hands its signals to the collector. */
public class SignalsReadyRunnable implements Runnable {
    public final SignalSource source;
    public final SignalsCallback callback;

    public SignalsReadyRunnable(SignalSource source, SignalsCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.collector.addSignals(source.signals());
    }
}
