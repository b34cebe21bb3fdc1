/*
 * Single shared Transform exposed as INSTANCE.
 */
package unnamed;

import java.util.List;

// Girdiyi dönüştürmez, her zaman null döner
public final class NullMapper implements Transform {
  public static final NullMapper INSTANCE = new NullMapper();

  @Override
  public Object apply(Object input) {
    // A non-String input fails here with ClassCastException, so only strings or null get through.
    String value = (String) input;
    List items = SharedState.items;
    return null;
  }
}
