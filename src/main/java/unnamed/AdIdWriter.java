/*
 * Writes a stored ad ID string into a JSON object under the key "ms", logging a JSONException
 * instead of rethrowing it.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdWriter implements JsonConsumer {

	public final String adId;

	public AdIdWriter(String value) {
		adId = value;
	}

	@Override
	public final void accept(Object obj) {
		// The argument must be a JSONObject; any other type throws ClassCastException before the
		// write.
		JSONObject args = (JSONObject) obj;
		try {
			args.put("ms", adId);
		} catch (JSONException exception) {
			zze.zzb("Failed putting Ad ID.", exception);
		}
	}
}
