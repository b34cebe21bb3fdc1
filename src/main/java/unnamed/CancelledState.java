/*
 * Records in one public flag whether a cancellation interrupted.
 */
package unnamed;

public class CancelledState {
    public boolean interrupted;
}
