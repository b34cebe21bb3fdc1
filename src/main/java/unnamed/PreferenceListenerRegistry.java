/*
 * Tracks which SharedPreferences files have a change listener and keeps a list of MapPair
 * listeners. It registers at most one PreferenceChangeListener per file name, and the instance
 * lock guards both collections.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.HashMap;

public final class PreferenceListenerRegistry
{
  public final Context context;
  public final DefaultPrefs defaultPrefs;
  @GuardedBy("this")
  public final HashMap receivers = new HashMap();
  @GuardedBy("this")
  public final ArrayList listeners = new ArrayList();

  public PreferenceListenerRegistry(Context context, DefaultPrefs defaultPrefs)
  {
    this.context = context;
    this.defaultPrefs = defaultPrefs;
  }

  public synchronized final void registerPreferences(String prefs)
  {
    // A name that was registered earlier is ignored, so repeated calls do not attach a second
    // listener.
    if(this.receivers.containsKey(prefs))
    {
      return;
    }
    SharedPreferences sharedPreferences;
    // The name __default__ selects the app's default preferences. Any other name opens a private
    // (mode 0) file of that name.
    if("__default__".equals(prefs))
    {
      sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }
    else
    {
      sharedPreferences = this.context.getSharedPreferences(prefs, 0);
    }
    PreferenceChangeListener receiver = new PreferenceChangeListener(this, prefs);
    this.receivers.put(prefs, receiver);
    sharedPreferences.registerOnSharedPreferenceChangeListener(receiver);
  }

  public synchronized final void addListener(MapPair listener)
  {
    this.listeners.add(listener);
  }
}
