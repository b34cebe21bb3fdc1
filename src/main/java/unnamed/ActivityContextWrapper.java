package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

import androidx.annotation.Nullable;

/**
 * A {@link MutableContextWrapper} that can pass through to an {@link Activity} context when
 * one is available.
 */
public final class ActivityContextWrapper extends MutableContextWrapper {
  public Context appContext;
  @Nullable
  public Activity hostActivity;
  public Context baseContext;


  public ActivityContextWrapper(Context context) {
    super(context);
    // The super constructor does not go through setBaseContext, so it is called again here to fill
    // the fields.
    this.setBaseContext(context);
  }

  @Override
  public final Object getSystemService(String name) {
    // Services resolve against the supplied context, not the application context.
    return this.baseContext.getSystemService(name);
  }

  @Override
  public final void setBaseContext(Context base) {
    this.appContext = base.getApplicationContext();
    this.hostActivity = base instanceof Activity ? (Activity) base : null;
    this.baseContext = base;
    // The wrapped base is always the application context; the supplied context is kept only in the
    // fields.
    super.setBaseContext(this.appContext);
  }

  @Override
  public final void startActivity(Intent intent) {
    Activity activity = this.hostActivity;
    if (activity != null) {
      activity.startActivity(intent);
    } else {
      // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
      // context. setFlags replaces any flags already set.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.appContext.startActivity(intent);
    }
  }
}
