package unnamed;

import android.os.RemoteException;

/** A call to the measurement service, stamped with the time it was made. */
public abstract class MeasurementTask {
    public final long timestamp = System.currentTimeMillis();

    public MeasurementTask(MeasurementClient client, boolean shouldLog) {
    }

    public abstract void execute() throws RemoteException;
}
