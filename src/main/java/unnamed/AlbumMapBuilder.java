package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Builds the string maps that describe an album or a photo in the picker's lists.
 */
public final class AlbumMapBuilder {

    /** Epoch seconds as a date such as "05 Mar 2024"; throws on a value that is not a number. */
    public static String formatDate(String epochSeconds) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(epochSeconds) * 1000L));
    }

    public static HashMap<String, String> buildAlbum(String albumId, String albumName, String path, String timestamp, String date, String count) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album_id", albumId);
        map.put("album_name", albumName);
        map.put("path", path);
        map.put("timestamp", timestamp);
        map.put("date", date);
        map.put("count", count);
        return map;
    }
}
