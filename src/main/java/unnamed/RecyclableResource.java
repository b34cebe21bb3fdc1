/*
 * A generic resource released through recycle; the interface does not use T itself.
 */
package unnamed;

public interface RecyclableResource<T> {
    void recycle();
}
