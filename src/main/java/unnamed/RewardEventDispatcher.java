/*
 * dispatch takes an event and does nothing unless overridden.
 */
package unnamed;

public class RewardEventDispatcher {
    public void dispatch(Object event) {
    }
}
