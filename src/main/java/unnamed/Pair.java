/*
 * The constructor takes an int kind and a value but stores neither.
 */
package unnamed;

public class Pair {
    public Pair(int kind, Object value) {
    }
}
