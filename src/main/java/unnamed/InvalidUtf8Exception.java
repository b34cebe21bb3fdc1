/*
 * An unchecked IllegalArgumentException subtype that adds no fields or constructors.
 */
package unnamed;

public class InvalidUtf8Exception extends IllegalArgumentException {
}
