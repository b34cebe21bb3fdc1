package unnamed;

public class ObjectHolder extends InstanceHolder {
  /**
   * Passes the object straight to InstanceHolder and adds no state.
   */
  public ObjectHolder(Object object) {
    super(object);
  }
}
