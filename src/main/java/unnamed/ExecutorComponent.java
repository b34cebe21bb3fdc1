/*
 * Declares nothing; instances hold no state and offer no behaviour.
 */
package unnamed;

public class ExecutorComponent {
}
