/*
 * The constructor takes a kind and two strings but keeps none of them.
 */
package unnamed;

public class PairResult {
    public PairResult(int kind, String first, String second) {
    }
}
