/*
 * Callbacks for a granted reward and for a video starting or completing.
 */
package unnamed;

public interface RewardEventListener {
    void onRewarded(RewardItemData reward);

    void onVideoCompleted();

    void onVideoStarted();
}
