/*
 * Holds one unique Object constant, which can be told apart only by identity.
 */
package unnamed;

public final class ListenerActions {
    public static final Object VIDEO_STARTED = new Object();
}
