/*
 * Offers one shared SUCCESS instance of a class with no fields.
 */
package unnamed;

public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus();
}
