/*
 * Declares an empty class whose instances carry no state.
 */
package unnamed;

public class Lock {
}
