/*
 * Sets the song row's play/pause button back to the play drawable when the media player reaches
 * the end of its track.
 */
package unnamed;

import android.media.MediaPlayer;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * When the song ends, the row's button shows play again.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongListAdapter.SongViewHolder holder;

    public CompletionListener(SongListAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        holder.playPauseButton.setBackgroundResource(R.drawable.ic_play);
    }
}
