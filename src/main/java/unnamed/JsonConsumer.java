/*
 * A one-method callback that receives one untyped object.
 */
package unnamed;

public interface JsonConsumer {
    void accept(Object obj);
}
