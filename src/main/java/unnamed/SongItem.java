/*
 * Holds five immutable strings for a song; the duration is kept as text, so it must be parsed
 * before any arithmetic.
 */
package unnamed;

/**
 * One device song as listed from the media store.
 */
public final class SongItem {
    public final String album;
    public final String title;
    public final String path;
    public final String duration;
    public final String artist;

    public SongItem(String album, String title, String path, String duration, String artist) {
        this.album = album;
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.artist = artist;
    }
}
