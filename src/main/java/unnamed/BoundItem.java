/*
 * Holds a loader handle with a fixed index; the handle field stays mutable and is marked nullable.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BoundItem extends BaseHolder {

  @Nullable public LoaderHandle item;
  public final int index;

  public BoundItem(@NonNull LoaderHandle item, int index) {
    this.item = item;
    this.index = index;
  }
}
