/*
 * A single remote call that reports a transferred chunk bundle, with options and a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface AssetPackServiceBinder {
    void notifyChunkTransferred(Object packageName, Bundle chunk, Object options, ChunkTransferredCallback callback) throws RemoteException;
}
