/*
 * An IOException that stores an integer status code. Each constructor matches an IOException
 * constructor and keeps the code alongside any message or cause.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An IOException that carries a status code.
 */
public class StatusException extends IOException {

  public final int statusCode;

  public StatusException(int statusCode) {
    this.statusCode = statusCode;
  }

  public StatusException(@Nullable String message, int statusCode) {
    super(message);
    this.statusCode = statusCode;
  }

  public StatusException(int statusCode, @Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public StatusException(int statusCode, @Nullable Throwable cause) {
    super(cause);
    this.statusCode = statusCode;
  }
}
