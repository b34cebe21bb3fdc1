/*
 * Subclass of KeyFactoryBase that adds no members of its own.
 */
package unnamed;

public class EnvelopeKeyFactory extends KeyFactoryBase {
}
