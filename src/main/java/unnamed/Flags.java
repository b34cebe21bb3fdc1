/*
 * Three shared Flag constants; Flag holds no data, so they differ only by identity.
 */
package unnamed;

public final class Flags {
    public static final Flag reportReady = new Flag();
    public static final Flag reportSecondary = new Flag();
    public static final Flag useFlaggedSource = new Flag();
}
