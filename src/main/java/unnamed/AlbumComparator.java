/*
 * Sorts album maps keyed the way AlbumMapBuilder builds them, by "timestamp" and then by
 * "album_name".
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders albums newest first by their "timestamp" (epoch seconds), then by name ignoring case.
 */
public final class AlbumComparator implements Comparator<HashMap<String, String>> {

    @Override
    public final int compare(HashMap<String, String> first, HashMap<String, String> second) {
        // The arguments are swapped for descending order: timestamps 1700 and 1600 put the 1700
        // album first.
        int byTime = Long.compare(timeOf(second), timeOf(first));
        if (byTime != 0) {
            return byTime;
        }
        return String.valueOf(first.get("album_name")).compareToIgnoreCase(String.valueOf(second.get("album_name")));
    }

    static long timeOf(HashMap<String, String> album) {
        try {
            // A missing or non-numeric timestamp counts as 0, so such albums sort after the dated
            // ones.
            return Long.parseLong(album.get("timestamp"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
