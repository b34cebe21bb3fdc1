/*
 * Worker state: a lock object, an in-progress flag and an error reporter, plus a static runTask.
 */
package unnamed;

public class BackgroundWorker {
    public final Object lock = new Object();
    public boolean inProgress;
    public ErrorReporter errorReporter;

    public static void runTask(BackgroundWorker worker) {
    }
}
