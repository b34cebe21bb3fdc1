/*
 * Lists field kinds, each with the default value a field of that kind takes; the enum and message
 * kinds default to null.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(0f),
  DOUBLE(0d),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public final Object defaultValue;

  private FieldType(Serializable defaultValue) {
    this.defaultValue = defaultValue;
  }
}
