/*
 * An empty class that declares no fields or methods here.
 */
package unnamed;

public class SyncLock {
}
