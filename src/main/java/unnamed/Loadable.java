/*
 * A contract for producing an ExtractorInput each time load is called.
 */
package unnamed;

public interface Loadable {
    ExtractorInput load();
}
