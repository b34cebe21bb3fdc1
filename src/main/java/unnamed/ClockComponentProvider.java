/*
 * Implements ComponentSource using only the interface's default provide.
 */
package unnamed;

public class ClockComponentProvider implements ComponentSource {
}
