/*
 * An empty class that declares no fields or methods itself.
 */
package unnamed;

public class TaskSource {
}
