/*
 * A checked exception with no extra state, declared by SignalResolver.lookupSignal.
 */
package unnamed;

public class SignalException extends Exception {
}
