/*
 * Public fields describing an adapter: its name, an active flag, a count and a detail.
 */
package unnamed;

public class AdapterInfo {
    public boolean active;
    public Object count;
    public Object detail;
    public String name;
}
