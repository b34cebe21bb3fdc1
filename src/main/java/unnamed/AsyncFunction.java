/*
 * An interface with no methods; AsyncTaskDelegate's constructor takes one.
 */
package unnamed;

public interface AsyncFunction {
}
