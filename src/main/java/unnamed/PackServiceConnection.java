/*
 * A mutable holder of one service reference, typed only as Object.
 */
package unnamed;

public class PackServiceConnection {
    public Object service;
}
