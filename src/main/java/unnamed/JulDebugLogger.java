/*
 * Sends debug messages to a java.util.logging Logger at FINE level. Each record carries a fixed
 * source class and method name rather than the caller's.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes debug messages through java.util.logging.
 */
public final class JulDebugLogger extends BaseLogger {

  public final Logger logger;

  public JulDebugLogger(String name) {
    super(12);
    logger = Logger.getLogger(name);
  }

  @Override
  public final void debug(String s) {
    logger.logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", s);
  }
}
