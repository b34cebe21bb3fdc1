/*
 * Implements ProviderSource without declaring any members of its own.
 */
package unnamed;

public class ExecutorSource implements ProviderSource {
}
