package unnamed;

/**
 * Thrown when protocol message being parsed had invalid wire type
 */
public final class InvalidWireTypeException extends BaseProtocolException {
  /**
   * The message is fixed, and no tag value or cause is carried.
   */
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
