/*
 * Request task that, when started, attaches the listener to the holder's connection request, and
 * when cancelled tells the listener with a null argument.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class RequestAttachTask extends RequestBase {

  public final RequestHolder requestHolder;
  public final RequestListener listener;

  public RequestAttachTask(RequestHolder requestHolder, RequestListener listener) {
    super(requestHolder, true);
    this.requestHolder = requestHolder;
    this.listener = listener;
  }

  @Override
  public final void startRequest() throws RemoteException {
    ConnectionRequest connection = this.requestHolder.request;
    // The holder's request must be set before start; a null request fails here with
    // NullPointerException.
    Preconditions.checkNotNull(connection);
    connection.attach(this.listener);
  }

  @Override
  public final void cancelRequest() {
    // Cancellation goes only to the listener; the connection is not touched.
    this.listener.notifyCancelled(null);
  }
}
