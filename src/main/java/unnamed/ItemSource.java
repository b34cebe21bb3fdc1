package unnamed;

public interface ItemSource {

  /**
   * Count of items available, presumably matching what the cursor iterates.
   */
  int size();

  ListenableFuture getCursor();
}
