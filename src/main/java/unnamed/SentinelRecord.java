/*
 * A subclass of Record that adds no members of its own.
 */
package unnamed;

public class SentinelRecord extends Record {
}
