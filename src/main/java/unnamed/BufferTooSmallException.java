/*
 * Signals a buffer smaller than required, giving both sizes in its message.
 */
package unnamed;

public final class BufferTooSmallException extends IllegalStateException {
  public BufferTooSmallException(int actual, int required) {
    super(MessageFormatter.format("Buffer too small (", actual, " < ", required, ")"));
  }
}
