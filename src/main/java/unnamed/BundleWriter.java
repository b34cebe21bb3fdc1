/*
 * A single-method callback that receives a bundle typed as a plain Object.
 */
package unnamed;

public interface BundleWriter {
    void write(Object bundle);
}
