/*
 * Click handler for one song row. It stops and resets the adapter's shared static MediaPlayer and
 * loads the song at the bound position in displayedSongs. It then prepares and starts playback. On
 * success it records the row as lastCheckedPosition, refreshes all rows and puts a pause icon on
 * this row. If prepare or start fails, it shows a toast and leaves the selection unchanged.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class SongPlayClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;
    public final SongListAdapter.SongViewHolder holder;

    public SongPlayClickListener(SongListAdapter adapter, int position, SongListAdapter.SongViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        SongListAdapter adapter = this.adapter;
        // When the shared player is null, the calls below throw, and the toast path is taken.
        MediaPlayer player = SongListAdapter.mediaPlayer;
        if (player != null) {
            try {
                player.stop();
                // reset returns the player to its idle state, which setDataSource requires.
                SongListAdapter.mediaPlayer.reset();
            } catch (Exception e) {
                SongListAdapter.mediaPlayer.stop();
                SongListAdapter.mediaPlayer.reset();
            }
        }
        try {
            // A failure here is only printed: prepare then fails too, which shows a toast and
            // leaves the row state below as it was.
            SongListAdapter.mediaPlayer.setDataSource(adapter.displayedSongs.get(position).path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // prepare blocks the calling thread until the source is ready, and start runs only if
            // it succeeds.
            SongListAdapter.mediaPlayer.prepare();
            SongListAdapter.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(adapter.context, "This song cannot be used", Toast.LENGTH_LONG).show();
            return;
        }
        adapter.lastCheckedPosition = position;
        // Every row is rebound so it can reflect the new lastCheckedPosition.
        adapter.notifyItemRangeChanged(0, adapter.displayedSongs.size());
        this.holder.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
    }
}
