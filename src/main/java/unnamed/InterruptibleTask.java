package unnamed;

/** A task that remembers the thread running it, so that it can be interrupted. */
public class InterruptibleTask implements Runnable {
    public volatile Thread runner;

    public void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public void run() {
    }
}
