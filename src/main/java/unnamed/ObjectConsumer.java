/*
 * A callback that takes one object and returns nothing.
 */
package unnamed;

public interface ObjectConsumer {
    void accept(Object obj);
}
