/*
 * Constructed from an untyped source and an AdConfig; it declares nothing else.
 */
package unnamed;

public class SourceComponent {
    public SourceComponent(Object source, AdConfig config) {
    }
}
