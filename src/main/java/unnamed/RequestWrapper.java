/*
 * Pairs a RequestBase built from the int with its RequestPayload.
 */
package unnamed;

public final class RequestWrapper extends RequestBase {
    public final RequestPayload request;

    public RequestWrapper(int i, RequestPayload request) {
        super(i);
        this.request=request;
    }
}
