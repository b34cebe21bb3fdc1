/*
 * Holds one ConnectionRequest reference, which is null until assigned.
 */
package unnamed;

public class RequestHolder {
    public ConnectionRequest request;
}
