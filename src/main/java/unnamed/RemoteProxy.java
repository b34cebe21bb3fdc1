/*
 * Binder client proxy. obtainRequestParcel starts a request parcel with the interface token, and
 * each transact method sends it under a transaction code and then recycles it. transactOneway
 * sends without waiting for a reply. transactForReply returns the reply, which the caller reads
 * and recycles. transactAndRead waits for the reply, rethrows any remote exception, then discards
 * the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
  public final IBinder binder;
  public final String descriptor;

  public final Parcel obtainRequestParcel()
  {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  public final void transactOneway(Parcel data, int kind)
      throws RemoteException
  {
    IBinder binder = this.binder;
    int flags = IBinder.FLAG_ONEWAY;
    try
    {
      binder.transact(kind, data, null, flags);
    }
    finally
    {
      data.recycle();
    }
  }

  public final Parcel transactForReply(Parcel data, int kind)
      throws RemoteException
  {
    int flags = 0;
    Parcel response = Parcel.obtain();
    try
    {
      this.binder.transact(kind, data, response, flags);
      // readException rethrows an exception written by the remote side. On a RuntimeException, the
      // reply is recycled before the exception is rethrown.
      response.readException();
    }
    catch(RuntimeException e)
    {
      response.recycle();
      throw e;
    }
    finally
    {
      data.recycle();
    }
    return response;
  }

  public final void transactAndRead(Parcel data, int kind)
      throws RemoteException
  {
    IBinder binder = this.binder;
    int flags = 0;
    Parcel response = Parcel.obtain();
    try
    {
      binder.transact(kind, data, response, flags);
      response.readException();
    }
    finally
    {
      data.recycle();
      response.recycle();
    }
  }


  @Override
  public final IBinder asBinder()
  {
    return this.binder;
  }

  public RemoteProxy(IBinder binder, String descriptor)
  {
    this.binder = binder;
    this.descriptor = descriptor;
  }
}
