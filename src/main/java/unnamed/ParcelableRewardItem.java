/*
 * The constructor takes a reward type and an amount but stores neither.
 */
package unnamed;

public class ParcelableRewardItem {
    public ParcelableRewardItem(String type, int amount) {
    }
}
