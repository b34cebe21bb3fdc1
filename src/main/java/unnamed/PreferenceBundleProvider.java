/*
 * Copies selected shared-preference values into a Bundle. read submits a ReadTask to the executor
 * taken from the AdConfig and returns its future. readPreferenceBundle walks a JSON array of
 * descriptors, each naming a bundle key, a preference path and a value type, and copies each value
 * whose stored type matches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PreferenceBundleProvider implements ItemSource {

  public final TaskExecutor taskExecutor;
  public final Context context;

  public PreferenceBundleProvider(Context context, AdConfig adConfig) {
    // The AdConfig is kept only as the executor that runs read tasks.
    this.taskExecutor = adConfig;
    this.context = context;
  }

  @Override
  public final int size() {
    return 37;
  }

  @Override
  public final ListenableFuture read() {
    // The work runs on the executor; callers get a future rather than the result.
    ReadTask task = new ReadTask(0, this);
    return this.taskExecutor.submit(task);
  }

  public static Bundle readPreferenceBundle(Context context, JSONArray items) {
    Bundle bundle = new Bundle();

    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.optJSONObject(i);
      String bundleKey = item.optString("bk");
      String prefsName = item.optString("sk");
      int kind = item.optInt("type", -1);
      // Maps type 0, 1 and 2 to categories 1 (string), 2 (number) and 3 (boolean); any other type,
      // including a missing one (-1), leaves 0, and the item is skipped.
      int category = 0;
      switch (kind) {
        case 0:
          category = 1;
          break;
        case 1:
          category = 2;
          break;
        case 2:
          category = 3;
          break;
      }
      if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefsName) && category != 0) {
        // A path with no slash reads the default preferences; "file/key" reads the named file,
        // e.g. "ads/last_id" opens file ads and reads key last_id. Three or more segments give
        // null, and a lone "/" splits to nothing and is skipped.
        String[] parts = prefsName.split("/");
        Object value;
        if (parts.length <= 2 && parts.length != 0) {
          SharedPreferences prefs;
          String entryKey;
          if (parts.length == 1) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            entryKey = parts[0];
          } else {
            // Mode 0 is MODE_PRIVATE.
            prefs = context.getSharedPreferences(parts[0], 0);
            entryKey = parts[1];
          }
          Map<String, ?> all = prefs.getAll();
          value = all.get(entryKey);
        } else {
          value = null;
        }
        // A key absent from the preferences leaves the bundle without that entry.
        if (value != null) {
          // category - 1 turns 1, 2 and 3 into case 0, case 1 and default. A value whose stored
          // type doesn't fit is dropped, e.g. a String under type 1; the number category accepts
          // Integer, Long or Float, each stored with its matching put.
          switch (category - 1) {
            case 0:
              if (value instanceof String) {
                bundle.putString(bundleKey, (String) value);
              }
              break;
            case 1:
              if (value instanceof Integer) {
                bundle.putInt(bundleKey, (Integer) value);
              } else if (value instanceof Long) {
                bundle.putLong(bundleKey, (Long) value);
              } else if (value instanceof Float) {
                bundle.putFloat(bundleKey, (Float) value);
              }
              break;
            default:
              if (value instanceof Boolean) {
                bundle.putBoolean(bundleKey, (Boolean) value);
              }
              break;
          }
        }
      }
    }
    return bundle;
  }
}
