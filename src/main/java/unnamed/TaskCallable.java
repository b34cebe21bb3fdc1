/*
 * Runs one of three jobs chosen by mode. Mode 0 waits on a PendingLoad's future and merges its
 * message bytes into an AdRequestBuilder under that builder's lock. Mode 1 builds an AppInfo for a
 * Context, reusing the cached entry while it is within the configured ttl, and caches the result.
 * Any other mode marks a SignalSource ready, completes a ResultHolder and publishes its built
 * result. Only mode 1 returns a value; the others return null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Bu sınıf callable haline dönüştürülüyor ve buraya gelen değerleri
 * mode ile uygulayıp çağırıyor 
 */
public final class TaskCallable implements Callable {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types the chosen mode casts them to; a mismatch shows up as
     * ClassCastException in call.
     */
    public TaskCallable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * The arguments are stored crosswise, with the Context in first and the cache in second, which
     * is the layout mode 1 reads.
     */
    public TaskCallable(InfoCache first, Context second) {
        this.mode = 1;
        this.second = first;
        this.first = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Object noResult = null;
        int mode = this.mode;
        Object first = this.first;

        switch (mode) {
            default:
                ((SignalSource) first).readyFuture.set(Boolean.TRUE);
                ((ResultHolder) (this.second)).setComplete(true);

                // readyFuture is set before the holder is completed and built, so resultFuture
                // receives its value only after that.
                BuiltResult result = ((ResultHolder) (this.second)).build();
                ((SignalSource) first).resultFuture.set(result);
                return noResult;

            case 1:
                InfoCache cache = (InfoCache) (this.second);
                // WeakHashMap keys let a Context that is no longer referenced elsewhere drop out
                // of the cache.
                WeakHashMap entries = cache.entries;
                Context ctx = (Context) first;
                CacheEntry entry = (CacheEntry) entries.get(ctx);
                AppInfo info;

                // önbellekteki kayıt süresi dolmadıysa onun verisiyle yeniden oluşturulur
                if (entry != null && (Long) CacheSettings.ttl.value() + entry.timestamp >= zzt.zzB().a()) {
                    // With a ttl of 60000 and an entry stamped at 1000, the cached info is reused
                    // up to a clock reading of 61000 inclusive.
                    InfoBuilder cachedBuilder = new InfoBuilder(ctx, entry.info);
                    info = cachedBuilder.build();
                } else {
                    InfoBuilder freshBuilder = new InfoBuilder(ctx);
                    info = freshBuilder.build();
                }

                // Both branches replace this context's cache entry with one built from the newly
                // built info.
                cache.entries.put(ctx, new CacheEntry(info));
                return info;

            case 0:
                Future future = ((PendingLoad) first).future;
                if (future != null) {

                    // Blocks until the load finishes; the result is discarded, and a failure
                    // surfaces from call as ExecutionException or InterruptedException.
                    future.get();
                }

                com.google.android.gms.internal.ads.z2 message = ((PendingLoad) first).message;
                if (message != null) {
                    try {
                        
                        Object lockTarget = this.second;
                        // Locks on the builder itself so that concurrent merges into it do not
                        // interleave.
                        synchronized (lockTarget) {
                            
                            AdRequestBuilder builder = (AdRequestBuilder) (this.second);
                            // A null from c() makes array.length throw NullPointerException, which
                            // the catch below ignores.
                            byte[] array = message.c();
                            ParseOptions options = ParseOptions.DEFAULT;
                            builder.mergeFrom(array, array.length, options);
                        }
                    } catch (NullPointerException | MessageParseException exception) {
                        // ayrıştırılamayan veri yok sayılır
                    }
                }
                return noResult;
        }
    }
}
