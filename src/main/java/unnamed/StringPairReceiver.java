/*
 * Declares a receive method that takes a string key and value.
 */
package unnamed;

public class StringPairReceiver {
    public void receive(String key, String value) {
    }
}
