/*
 * Exposes a list of values and whether that value stays constant.
 */
package unnamed;

import java.util.List;

public interface AnimatableValue {
    List getValues();

    boolean isConstant();
}
