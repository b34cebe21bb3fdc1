/*
 * Mutable holder of two Descriptors and a ready flag, all public.
 */
package unnamed;

public class StatusRecord {
    public Descriptor primary;
    public Descriptor secondary;
    public boolean ready;
}
