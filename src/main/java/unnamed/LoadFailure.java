/*
 * Error value that adds an int code, a timestamp, detail text and a url to CodedError's type and
 * message. All fields are final.
 */
package unnamed;

public final class LoadFailure extends CodedError {
    public final int code;
    public final long timestamp;
    public final String detail;
    public final String url;

    public LoadFailure(int type, String message, int code, long timestamp, String detail, String url) {
        super(type, message);
        this.code = code;
        this.timestamp = timestamp;
        this.detail = detail;
        this.url = url;
    }

}
