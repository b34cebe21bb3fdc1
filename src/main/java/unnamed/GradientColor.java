/*
 * Declares an empty class with no fields, state or behaviour of its own.
 */
package unnamed;

public class GradientColor {
}
