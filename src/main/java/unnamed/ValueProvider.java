/*
 * Factory that returns the holder's value field as read at each get call, not at construction.
 */
package unnamed;

public final class ValueProvider implements Factory {
  public final InstanceHolder holder;
  public ValueProvider(InstanceHolder value) {
    this.holder = value;
  }
  @Override
  public final Object get() {
    return this.holder.value;
  }
}
