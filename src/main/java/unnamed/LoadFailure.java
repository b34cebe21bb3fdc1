package unnamed;

/**
 * Extends CodedError with a code, a long value, a detail string and a url. Constructor arguments
 * three to six map to them in that order.
 */
public final class LoadFailure extends CodedError {
    public final int code;
    public final long timestamp;
    public final String detail;
    public final String url;

    public LoadFailure(int renderProcessGoneDetail, String errorMessage, int errorCode, long feature, String renderProcessGoneReason, String featureUrl) {
        super(renderProcessGoneDetail, errorMessage);
        this.code = errorCode;
        this.timestamp = feature;
        this.detail = renderProcessGoneReason;
        this.url = featureUrl;
    }

}
