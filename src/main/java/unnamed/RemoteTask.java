/*
 * An abstract task built from a TaskSource, which it does not keep; subclasses implement execute.
 */
package unnamed;

public abstract class RemoteTask {
    public RemoteTask(TaskSource task) {
    }

    public abstract void execute();
}
