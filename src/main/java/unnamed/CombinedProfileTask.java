/*
 * Callable that blocks on two futures, device data first and then app profile data. It combines
 * the resulting JSON object and ProfileData into a CombinedProfile.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class CombinedProfileTask implements Callable {
  public final ListenableFuture deviceProvider;
  public final ListenableFuture appProvider;

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    // get() blocks here, and a failed future surfaces as ExecutionException.
    JSONObject root = (JSONObject) this.deviceProvider.get();
    ProfileData profile = (ProfileData) this.appProvider.get();
    return new CombinedProfile(root, profile);
  }

  public CombinedProfileTask(ChainedFuture deviceProvider, ChainedFuture appProvider) {
    this.deviceProvider = deviceProvider;
    this.appProvider = appProvider;
  }
}
