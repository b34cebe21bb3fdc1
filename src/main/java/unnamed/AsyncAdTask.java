package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Behaviour depends on kind. 0 connects the shared client and waits for its result; any other
 * value pairs two cursor results into a PairResult.
 */
public final class AsyncAdTask implements Callable
{
  public final int kind;
  public final Object first;
  public final Object second;

  @Override
  public final Object call()
      throws InterruptedException, ExecutionException, TimeoutException
  {
    int kind = this.kind;
    switch(kind)
    {
      case 0:
        SignalBundle signalBundle = (SignalBundle) this.first;
        SignalHandle signal = (SignalHandle) this.second;
        AbstractRequestClient connectionTask = signalBundle.client;
        ResultFuture future;
        // Only the first call starts the connection; later calls wait on the same result.
        synchronized(connectionTask.lock)
        {
          if(connectionTask.connectRequested)
          {
            future = connectionTask.future;
          }
          else
          {
            // The flag is set and the completion listener is attached under the lock, so the
            // connection starts at most once.
            connectionTask.connectRequested = true;
            connectionTask.signal = signal;
            connectionTask.connectionClient.checkAvailabilityAndConnect();
            connectionTask.future
                .addListener(new ConnectTask(3, connectionTask), AdSettings.EXECUTOR);
            future = connectionTask.future;
          }
        }
        // Waits outside the lock for at most the flag-configured number of seconds, then throws
        // TimeoutException.
        return future.get(
            ((Integer) zzba.zzc().get(AdFlags.TIMEOUT_SECONDS)).intValue(),
            TimeUnit.SECONDS);
    }
    // Every kind other than 0 ends here, blocking on both cursors.
    return new PairResult(
        1, (String) ((ListenableFuture) this.first).get(), (String) ((ListenableFuture) this.second).get());
  }

  public AsyncAdTask(int kind, Object first, Object second)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
}
