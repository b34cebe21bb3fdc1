/*
 * Holds a single WrappedValue reference and adds no behaviour.
 */
package unnamed;

public final class BitmapHolder {
  public final WrappedValue wrapped;

  public BitmapHolder(WrappedValue wrapped) {
    this.wrapped = wrapped;
  }
}
