/*
 * Runnable that sends a windowFocusChanged event to an event sink, with hasWindowFocus set to the
 * string form of the stored flag.
 */
package unnamed;

public final class WindowFocusNotifier implements Runnable {
  @Override
  public final void run() {
    EventSink sink = this.target;
    sink.dispatchEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.hasFocus));
  }

  public final EventSink target;
  public final boolean hasFocus;

  public WindowFocusNotifier(EventSink target, boolean hasFocus) {
    this.target = target;
    this.hasFocus = hasFocus;
  }
}
