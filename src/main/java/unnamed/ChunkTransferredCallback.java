/*
 * Its constructor takes a service client and a task source without storing them.
 */
package unnamed;

public class ChunkTransferredCallback {
    public ChunkTransferredCallback(AssetPackServiceClient client, TaskSource task) {
    }
}
