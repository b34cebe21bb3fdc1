/*
 * Sends a chunk-transferred notification to a bound remote service: execute packs the session id,
 * module name, slice id and chunk number into a Bundle and calls notifyChunkTransferred on owner's
 * service with owner's package name, reporting to a ChunkTransferredCallback built from owner and
 * callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkTransferTask extends RemoteTask {
    public final AssetPackServiceClient owner;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final TaskSource callback;

    public ChunkTransferTask(AssetPackServiceClient owner, final TaskSource taskSource, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskSource callback) {
        // taskSource goes only to the superclass; callback is kept separately so it can be handed
        // to the reply object.
        super(taskSource);
        this.owner = owner;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            ((AssetPackServiceBinder) this.owner.serviceConnection.service).notifyChunkTransferred(this.owner.packageName, bundle, AssetPackServiceClient.createOptionsBundle(), new ChunkTransferredCallback(this.owner, this.callback));
        } catch (RemoteException e) {
            // A RemoteException is logged and not rethrown, so execute returns normally after a
            // failed call.
            AssetPackServiceClient.logger.error(e, "notifyChunkTransferred");
        }
    }
}
