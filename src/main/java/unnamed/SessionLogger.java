/*
 * An empty class with no fields or methods declared in it.
 */
package unnamed;

public class SessionLogger {
}
