/*
 * Reports an activity event: execute wraps the stored activity in an ObjectHolder and passes it,
 * with the inherited timestamp, to the service of the owner's client.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityCallbackTask extends MeasurementTask {

    public final Activity activity;
    public final ActivityCallbacksOwner owner;

    public ActivityCallbackTask(ActivityCallbacksOwner owner, Activity activity) {
        super(owner.client, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override // unnamed.MeasurementTask
    public final void execute() throws RemoteException {
        // The service is read when the task runs, so the task uses whatever service the client
        // holds at that moment.
        MeasurementService service = this.owner.client.service;
        SharedUtils.checkNotNull(service);
        Activity activity = this.activity;
        ObjectHolder wrapper = new ObjectHolder(activity);
        service.onActivityEvent(wrapper, this.timestamp);
    }
}
