/*
 * Key that pairs a value class with its serialization class. Equality and hashing both use only
 * these two classes, so equal pairs hash alike and can serve as map or set keys.
 */
package unnamed;

import java.util.Arrays;

public final class ClassPair {
  public final Class valueClass;
  public final Class serializationClass;

  public ClassPair(Class valueClass, Class serializationClass) {
    this.valueClass = valueClass;
    this.serializationClass = serializationClass;
  }

  @Override
  public final boolean equals(Object other) {
    // Both fields are dereferenced with equals, so a pair holding a null class cannot be compared
    // this way.
    return (other instanceof ClassPair)
        && ((ClassPair) other).valueClass.equals(valueClass)
        && ((ClassPair) other).serializationClass.equals(serializationClass);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(
        new Object[] {valueClass, serializationClass});
  }

  @Override
  public final String toString() {
    return StringUtils.concat(valueClass
        .getSimpleName(), " with serialization type: ", serializationClass.getSimpleName());
  }
}
