/*
 * When the entry set is monitored, fetches the shared monitoring client, calls describeKeyset on
 * the set and creates one logger; otherwise it does nothing.
 */
package unnamed;

public final class KeysetInitializer implements KeysetPrimitive {
    public KeysetInitializer(PrimitiveEntrySet entrySet) {
        if (entrySet.isMonitored()) {
            MonitorClient client = MonitorRegistry.shared.getClient();
            KeysetUtil.describeKeyset(entrySet);
            client.createLogger();
        }
    }
}
