/*
 * An abstract value type that exposes an app id and a session token as strings.
 */
package unnamed;

public abstract class OverlayUpdateRequest {
    public abstract String appId();

    public abstract String sessionToken();
}
