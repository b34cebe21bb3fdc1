/*
 * Toggles the player shared through SongListAdapter between playing and paused. Each toggle keeps
 * the button icon and the adapter handler's queued tick runnable in step with the player's state.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Play/pause button of the expanded song row. Playing restarts the row's ticker, which pauses at
 * the end of the chosen range.
 */
public final class PlayPauseListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final SongListAdapter.SongViewHolder holder;

    public PlayPauseListener(SongListAdapter adapter, SongListAdapter.SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer player = SongListAdapter.mediaPlayer;
        // With no shared player, the tap is ignored.
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
                // Removing the queued tick stops the range check while playback is paused.
                adapter.handler.removeCallbacks(holder.tickRunnable);
                holder.playPauseButton.setBackgroundResource(R.drawable.ic_play);
            } else {
                player.start();
                holder.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                // Removing the tick before posting it keeps only one tick queued, so repeated taps
                // cannot stack tickers that run at several times the rate.
                adapter.handler.removeCallbacks(holder.tickRunnable);
                // The first range check runs 100 ms after playback starts.
                adapter.handler.postDelayed(holder.tickRunnable, 100L);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
