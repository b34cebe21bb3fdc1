package unnamed;

public interface ItemSource {

  /**
   * Count of items available, presumably matching what the cursor iterates.
   */
  int size();

  Cursor2 getCursor();
}
