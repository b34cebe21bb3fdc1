/*
 * Holds one shared SchedulerProvider instance.
 */
package unnamed;

public final class SchedulerRegistry {
    public static final SchedulerProvider SCHEDULER_PROVIDER = new SchedulerProvider();
}
