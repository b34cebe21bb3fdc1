/*
 * Holds an ad unit id, a request id and a reward item as public fields.
 */
package unnamed;

public class AdResponseConfig {
    public String adUnitId;
    public String requestId;
    public RewardItemData rewardItem;
}
