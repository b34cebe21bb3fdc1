package unnamed;

import androidx.annotation.Nullable;

/** Exception that carries an error code and a position. */
public class PositionedStatusException extends Exception {

    /**
     * Code chosen by the thrower and stored unchanged.
     */
    public final int code;

    /**
     * Position chosen by the thrower and stored unchanged.
     */
    public final long position;

    public PositionedStatusException(
            @Nullable String message, @Nullable Throwable cause, int code, long position) {
        super(message, cause);
        this.code = code;
        this.position = position;
    }

}
