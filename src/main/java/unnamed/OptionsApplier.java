/*
 * A callback that receives an options builder, typed only as Object, to modify.
 */
package unnamed;

public interface OptionsApplier {
    void applyToOptions(Object optionsBuilder);
}
