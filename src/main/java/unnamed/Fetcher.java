/*
 * Generic interface with a type parameter but no methods.
 */
package unnamed;

public interface Fetcher<T> {
}
