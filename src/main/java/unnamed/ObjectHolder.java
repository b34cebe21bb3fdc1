package unnamed;

public class ObjectHolder extends ValueHolder {
  /**
   * Passes the object straight to ValueHolder and adds no state.
   */
  public ObjectHolder(Object object) {
    super(object);
  }
}
