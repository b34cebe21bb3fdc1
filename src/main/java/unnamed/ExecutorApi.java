/*
 * Empty class; it has no fields or methods.
 */
package unnamed;

public class ExecutorApi {
}
