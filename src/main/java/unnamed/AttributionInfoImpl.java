/*
 * An abstract AttributionInfoStub subclass that holds a raw list of infos and a name.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AttributionInfoImpl extends AttributionInfoStub {
    public ArrayList infos;
    public String name;
}
