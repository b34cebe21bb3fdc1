/*
 * Interface declaring no methods, used only as a type.
 */
package unnamed;

public interface ExtractorInput {
}
