package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the preview music between startMs and endMs, fading out over the last fadeMs and
 * starting again at startMs (the renderer sets up the MediaPlayer and the window).
 */
public final class MusicPlayer {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public int startMs, endMs, fadeMs;
    public boolean looping;
    public MusicProgressTicker ticker;

    public MusicPlayer(Context context) {
        this.context = context;
    }

    /** Watches the playing position about every 50 ms until stopped or detached. */
    public final class MusicProgressTicker extends Thread {
        public volatile boolean stopped;
        public volatile MediaPlayer player;

        public MusicProgressTicker(MediaPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            while (!stopped) {
                MediaPlayer mp = player;
                if (mp == null) return;
                try {
                    int position = mp.getCurrentPosition();
                    if (endMs > startMs && position >= endMs) {
                        mp.seekTo(startMs);
                        mp.setVolume(1.0f, 1.0f);
                    } else if (fadeMs > 0 && endMs > startMs && position > endMs - fadeMs) {
                        float volume = (endMs - position) / (float) fadeMs;
                        mp.setVolume(volume, volume);
                    }
                    Thread.sleep(50);
                } catch (Exception e) {
                    // The player was released under the ticker, or the thread was interrupted.
                    return;
                }
            }
        }
    }
}
