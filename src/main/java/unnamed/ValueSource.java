/*
 * Resolves response data from an integer key and a variable name; the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueSource {
  @Nullable
  ResponseData resolve(int key, String variable);
}
