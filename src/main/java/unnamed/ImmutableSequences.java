/*
 * Exposes one shared ImmutableSequence instance as a static constant.
 */
package unnamed;

public final class ImmutableSequences {
    public static final ImmutableSequence EMPTY = new ImmutableSequence();
}
