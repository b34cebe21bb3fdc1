/*
 * A ProviderSource that keeps the default create, which returns null.
 */
package unnamed;

public class SchedulerProvider implements ProviderSource {
}
