/*
 * Holds one Visitor in a public, mutable field.
 */
package unnamed;

public class VisitorSource {
    public Visitor visitor;
}
