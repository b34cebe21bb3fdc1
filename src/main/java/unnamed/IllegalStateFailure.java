/*
 * A final IllegalStateException subtype whose only constructor is the implicit no-argument one.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException {
}
