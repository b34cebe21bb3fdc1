/*
 * A callback that receives one target object and returns nothing.
 */
package unnamed;

public interface ObjectAction {
    void accept(Object target);
}
