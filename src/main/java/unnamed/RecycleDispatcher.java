/*
 * Recycles resources either inline or through the main looper. recycle calls resource.recycle
 * directly unless deferred is true or a recycle is already running. In those cases it posts
 * message 1, and RecycleCallback recycles the resource later on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RecycleDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    public boolean recycling;

    public final synchronized void recycle(RecyclableResource<?> resource, boolean deferred) {
        // The lock is reentrant, so a recycle started from inside resource.recycle on the same
        // thread sees recycling set and is queued instead of nested.
        if (!this.recycling && !deferred) {
            this.recycling = true;
            resource.recycle();
            this.recycling = false;
        } else {
            this.handler.obtainMessage(1, resource).sendToTarget();
        }
    }

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // 1 is the message code sent by recycle. Anything else is left unhandled.
            if (message.what == 1) {
                ((RecyclableResource) message.obj).recycle();
                return true;
            }
            return false;
        }

    }
}
