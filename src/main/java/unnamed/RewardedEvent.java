/*
 * The constructor takes a reward item, an ad unit id and a request id, and stores none of them.
 */
package unnamed;

public class RewardedEvent {
    public RewardedEvent(ParcelableRewardItem item, String adUnitId, String requestId) {
    }
}
