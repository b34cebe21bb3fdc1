/*
 * Value key that combines an id with clip, source, live and request info plus a metadata field,
 * all held in final fields. Two keys are equal when all six fields match. The hash covers five of
 * them. Source is the only field that hashCode allows to be null, so id, liveInfo, clipInfo and
 * metadata must be non-null before a key is hashed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public final class CompositeKey {
    public final String id;
    @Nullable
    public final SourceInfo source;
    public final LiveInfo liveInfo;
    public final ItemMetadata metadata;
    public final ClipInfo clipInfo;
    public final RequestInfo requestInfo;

    static {
        Lists emptyLists = Lists.EMPTY;
        ImmutableSequence emptySequence = ImmutableSequences.EMPTY;
        ImmutableObjectArray emptyArray = ImmutableObjectArray.EMPTY;
        Collections.emptyList();
        ItemMetadata emptyMetadata = ItemMetadata.EMPTY;
    }

    public CompositeKey(String id, ClipInfo clipInfo, SourceInfo source, LiveInfo liveInfo, RequestInfo requestInfo) {
        ItemMetadata emptyMetadata = ItemMetadata.EMPTY;
        this.id = id;
        this.source = source;
        this.liveInfo = liveInfo;
        // Metadata is not a constructor parameter: every instance holds the same
        // ItemMetadata.EMPTY, so it never tells two keys apart.
        metadata = emptyMetadata;
        this.clipInfo = clipInfo;
        this.requestInfo = requestInfo;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) o;
        String otherId = other.id;
        // clipInfo is compared by calling its own equals, so it must be non-null here; the other
        // fields go through ObjectUtil.areEqual.
        return ObjectUtil.areEqual(this.id, otherId) && clipInfo.equals(other.clipInfo) && ObjectUtil.areEqual(source, other.source)
                && ObjectUtil.areEqual(liveInfo, other.liveInfo) && ObjectUtil.areEqual(metadata, other.metadata)
                && ObjectUtil.areEqual(requestInfo, other.requestInfo);
    }

    /**
     * Folds id, source, liveInfo, clipInfo and metadata with multiplier 31, counting a null source
     * as 0. requestInfo is left out, which still gives equal keys equal hashes because equals
     * checks it too.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        SourceInfoBase sourceBase = this.source;
        int result1 = (result + (sourceBase != null ? sourceBase.hashCode() : 0)) * 31;
        int result2 = (liveInfo.hashCode() + result1) * 31;
        int result3 = (clipInfo.hashCode() + result2) * 31;
        return (metadata.hashCode() + result3) * 31;
    }
}
