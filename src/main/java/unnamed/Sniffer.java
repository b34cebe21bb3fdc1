/*
 * Exposes a single getter that returns a duration as a long value.
 */
package unnamed;

public interface Sniffer {
    long getDuration();
}
