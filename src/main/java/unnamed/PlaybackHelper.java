package unnamed;

/**
 * Created by SongListAdapter; holds nothing.
 */
public final class PlaybackHelper {
}
