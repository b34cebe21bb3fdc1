/*
 * One Runnable type covers two jobs chosen by kind: kind 0 runs a BackgroundWorker task and skips
 * a run while another one is in progress, and any other kind calls process on a MediaLoader.
 */
package unnamed;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Skips the work when a run is already in progress.
                synchronized (((BackgroundWorker) this.target).lock) {
                    if (((BackgroundWorker) this.target).inProgress) {
                        return;
                    }
                    ((BackgroundWorker) this.target).inProgress = true;
                }
                // The task runs outside the lock, so other threads only wait for the flag check,
                // and an Exception goes to errorReporter instead of escaping.
                try {
                    BackgroundWorker.runTask((BackgroundWorker) this.target);
                } catch (Exception e) {
                    ((BackgroundWorker) this.target).errorReporter.report(2023, -1L, e);
                }
                // Clearing the flag after the catch lets the next run proceed even when the task
                // threw an Exception.
                synchronized (((BackgroundWorker) this.target).lock) {
                    ((BackgroundWorker) this.target).inProgress = false;
                }
                return;
            default:
                MediaLoader loader = (MediaLoader) this.target;
                Map map = MediaLoader.DEFAULT_HEADERS;
                loader.process();
                return;
        }
    }
}
