/*
 * Constructed from a size and a position; it declares no other members.
 */
package unnamed;

public class SizedIterator {
    public SizedIterator(int size, int position) {
    }
}
