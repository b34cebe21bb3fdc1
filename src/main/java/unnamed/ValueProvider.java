package unnamed;

public final class ValueProvider implements Factory {
  public final ValueHolder holder;
  public ValueProvider(ValueHolder value) {
    this.holder = value;
  }
  /**
   * Reads holder.value on each call, so later changes are seen.
   */
  @Override
  public final Object get() {
    return this.holder.value;
  }
}
