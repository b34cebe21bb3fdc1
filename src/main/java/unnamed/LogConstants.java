/*
 * Holds one int constant. The static block only obtains a logger named after the class.
 */
package unnamed;

import java.util.logging.Logger;

public final class LogConstants
{
  public static final int DEFAULT = 0;

  static
  {
    Logger.getLogger(LogConstants.class.getName());
  }
}
