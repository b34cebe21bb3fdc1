/*
 * Asks a remote service for an ad once the service connector connects, and delivers the outcome
 * through the future inherited from AbstractRequestClient. A failed connection or a failed remote
 * call completes that future with AdResponse(1) instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;

public final class AdRequestClientTask extends AbstractRequestClient
{
  @Override
  public final void onConnected(Bundle options)
  {
    synchronized(lock)
    {
      // Under the lock, the connectStarted flag makes repeated onConnected callbacks send the
      // remote request only once.
      if(connectStarted)
      {
        return;
      }
      connectStarted = true;
      try
      {
        connectionClient.getService().requestAd(signal, new AdResponseCallback(this));
      }
      catch(RemoteException | IllegalArgumentException e)
      {
        future.set(
            new AdResponse(
                1));
      }
      catch(Throwable e)
      {
        // Unexpected errors go to the error reporter before the same fallback response is set.
        ErrorReporter errorReporter = zzt.zzo();
        errorReporter.reportError("RemoteAdRequestClientTask.onConnected", e);
        future.set(
            new AdResponse(
                1));
      }
    }
  }

  @Override
  public final void onConnectionFailed(@NonNull ConnectionResult result)
  {
    AdLog.warn("Cannot connect to remote service, fallback to local instance.");
    future.set(
        new AdResponse(
            1));
  }

  public AdRequestClientTask(Context context)
  {
    Looper looper = zzt.zzt().getLooper();
    connectionClient = new ServiceConnector(context, looper, this, this);
  }
}
