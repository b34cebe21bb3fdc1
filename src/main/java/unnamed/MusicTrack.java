package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The slideshow's music: the song the editor cut (selectedUri), its length and the clip length
 * the timeline fits to it. Only the preview has a player, so nothing plays aloud while saving.
 */
public final class MusicTrack {
    /** The cut song, set by the editor and read by the renderer. */
    public static Uri selectedUri;

    public final Context context;
    public boolean enabled, customTrack;
    public Uri uri;
    public float durationSeconds, clipSeconds, fadeSeconds;
    public MusicPlayer player;

    public MusicTrack(Context context, boolean threaded) {
        this.context = context;
        if (!threaded) {
            this.player = new MusicPlayer(context);
        }
    }
}
