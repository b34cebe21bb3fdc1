package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.util.Preconditions;

/**
 * Builds the data needed to load a model.
 * @param <Model> The type of the "model" object.
 * @param <Data>   The type of the data the load will obtain.
 */
public interface ModelLoader<Model, Data> {
    /**
     * Holds the source key, the alternate keys and the {@link Fetcher} of a load.
     * @param <Data> The type of data that will be fetched by the {@link Fetcher}.
     */
    final class LoadData<Data> {
        public final List<CacheKey> alternateKeys;
        public final CacheKey sourceKey;
        public final Fetcher<Data> fetcher;

        public LoadData(@NonNull CacheKey sourceKey, @NonNull Fetcher<Data> fetcher) {
            // A new LoadData always starts with no alternate keys. The shared empty list cannot be
            // modified.
            List<CacheKey> emptyKeys = Collections.emptyList();
            Preconditions.checkNotNull(sourceKey);
            this.sourceKey = sourceKey;
            Preconditions.checkNotNull(emptyKeys);
            this.alternateKeys = (List) emptyKeys;
            Preconditions.checkNotNull(fetcher);
            this.fetcher = fetcher;
        }

        /**
         * Throwing null raises a NullPointerException, so only the two-argument constructor can
         * create an instance.
         */
        public LoadData() {
            throw null;
        }
    }

    boolean canHandle(@NonNull Model m);

    /**
     * May return null, so callers must check before using the fetcher or keys.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model m, int width, int height, @NonNull LoadOptions options);
}
