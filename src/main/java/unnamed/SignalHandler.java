/*
 * A class with no fields, constructors or methods declared in it.
 */
package unnamed;

public class SignalHandler {
}
