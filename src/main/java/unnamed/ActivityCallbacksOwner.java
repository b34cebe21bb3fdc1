/*
 * Holds a single MeasurementClient reference in a public field.
 */
package unnamed;

public class ActivityCallbacksOwner {
    public MeasurementClient client;
}
