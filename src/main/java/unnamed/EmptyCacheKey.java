/*
 * Key with a shared INSTANCE: equals is true for the same object, false for non-EmptyCacheKey
 * objects, otherwise decided by ExtractorUtil, and hashCode is always zero.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class EmptyCacheKey {
    public static final EmptyCacheKey INSTANCE = new EmptyCacheKey();

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmptyCacheKey)) {
                return false;
            }
        } else {
            return true;
        }
        return ExtractorUtil.areEqual(null, null) && ExtractorUtil.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
