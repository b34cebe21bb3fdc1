/*
 * Activity-event hook declared to throw RemoteException; its body is empty.
 */
package unnamed;

import android.os.RemoteException;

public class MeasurementService {
    public void onActivityEvent(ObjectHolder activity, long timestamp) throws RemoteException {
    }
}
