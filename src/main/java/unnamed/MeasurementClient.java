/*
 * Holds a mutable reference to a measurement service, which starts as null.
 */
package unnamed;

public class MeasurementClient {
    public MeasurementService service;
}
