/*
 * A callback that sends one URL, typed only as Object.
 */
package unnamed;

public interface Pinger {
    void send(Object url);
}
