/*
 * Class with an empty body, so only Object's members are available.
 */
package unnamed;

public class ExecutorHandle {
}
