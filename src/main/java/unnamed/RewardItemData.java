/*
 * A mutable reward record holding an amount and a type string.
 */
package unnamed;

public class RewardItemData {
    public int amount;
    public String type;
}
