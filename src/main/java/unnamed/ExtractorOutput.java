/*
 * Empty class with no declared members or state.
 */
package unnamed;

public class ExtractorOutput {
}
