/*
 * Abstract Runnable carrying a public, mutable CompletionHandler field for subclasses.
 */
package unnamed;

public abstract class TaskBase implements Runnable {
    public CompletionHandler completionHandler;
}
