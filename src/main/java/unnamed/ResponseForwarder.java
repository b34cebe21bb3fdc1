/*
 * Turns reward and video callbacks into events on a RewardEventDispatcher, tagging rewards with
 * the ad unit and request IDs copied from the config at construction.
 */
package unnamed;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

public final class ResponseForwarder implements RewardEventListener {

    public final RewardEventDispatcher dispatcher;

    @Nullable
    public final RewardItemData rewardOverride;
    public final String adUnitId;
    public final String requestId;

    public ResponseForwarder(RewardEventDispatcher dispatcher, AdResponseConfig config) {
        this.dispatcher = dispatcher;
        this.rewardOverride = config.rewardItem;
        this.adUnitId = config.adUnitId;
        this.requestId = config.requestId;
    }

    @Override // unnamed.RewardEventListener
    @ParametersAreNonnullByDefault
    public final void onRewarded(RewardItemData reward) {
        // A reward item from the config takes precedence over the one reported.
        RewardItemData override = this.rewardOverride;
        if (override != null) {
            reward = override;
        }
        // With no reward at all, the event carries an empty type and amount 1; otherwise it copies
        // the chosen item's type and amount.
        ParcelableRewardItem item = reward != null ? new ParcelableRewardItem(reward.type, reward.amount) : new ParcelableRewardItem("", 1);
        this.dispatcher.dispatch(new RewardedEvent(item, this.adUnitId, this.requestId));
    }

    @Override // unnamed.RewardEventListener
    public final void onVideoStarted() {
        this.dispatcher.dispatch(ListenerActions.VIDEO_STARTED);
    }

    @Override // unnamed.RewardEventListener
    public final void onVideoCompleted() {
        this.dispatcher.dispatch(SharedUtils.VIDEO_COMPLETED);
    }
}
