package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/** IOException whose message carries an HTTP status code. */

public final class HttpStatusException extends IOException {

    public HttpStatusException(
            int responseCode, String requestUrl, @Nullable IOException cause) {
        // Message example: "<url>, status code: 404".
        super(requestUrl + ", status code: " + responseCode, cause);
    }
}
