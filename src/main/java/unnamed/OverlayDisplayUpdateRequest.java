/*
 * Immutable pair of a nullable session token and a nullable app ID, compared, hashed and printed
 * by both values, with nulls handled explicitly.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class OverlayDisplayUpdateRequest extends OverlayUpdateRequest {

    @Nullable
    public final String sessionToken;

    @Nullable
    public final String appId;

    public OverlayDisplayUpdateRequest(@Nullable String sessionToken, @Nullable String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override // unnamed.OverlayUpdateRequest
    @Nullable
    public final String appId() {
        return this.appId;
    }

    @Override // unnamed.OverlayUpdateRequest
    @Nullable
    public final String sessionToken() {
        return this.sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any OverlayUpdateRequest and reads it through its accessors, so two nulls count
        // as equal while a null and a non-null don't.
        if (obj instanceof OverlayUpdateRequest) {
            OverlayUpdateRequest other = (OverlayUpdateRequest) obj;
            String token = this.sessionToken;
            if (token == null ? other.sessionToken() == null : token.equals(other.sessionToken())) {
                String id = this.appId;
                if (id == null ? other.appId() == null : id.equals(other.appId())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.sessionToken;
        // Null fields hash as 0, so two all-null requests get the same hash, which matches equals.
        int hashCode = token == null ? 0 : token.hashCode();
        String id = this.appId;
        return ((hashCode ^ 1000003) * 1000003) ^ (id != null ? id.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String token = this.sessionToken;
        String id = this.appId;
        // String.valueOf turns null into "null", so a null field adds 4 to the capacity: with
        // token null and appId "ab" the starting capacity is 4 + 39 + 2 = 45, and the builder
        // grows past it if needed.
        int length = String.valueOf(token).length();
        int length2 = String.valueOf(id).length();
        StringBuilder sb = new StringBuilder(length + 39 + length2);
        sb.append("OverlayDisplayUpdateRequest{sessionToken=");
        sb.append(token);
        sb.append(", appId=");
        sb.append(id);
        sb.append("}");
        return sb.toString();
    }
}
