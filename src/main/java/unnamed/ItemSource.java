package unnamed;

public interface ItemSource {

  /**
   * Count of items available.
   */
  int size();

  ListenableFuture read();
}
