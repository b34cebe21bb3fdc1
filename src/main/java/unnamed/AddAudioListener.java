package unnamed;

import android.view.View;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * "Add audio" of the expanded song row: stops the preview and has the editor cut the song to the
 * chosen range, which then becomes the slideshow's music.
 */
public final class AddAudioListener implements View.OnClickListener {
    public final SongListAdapter adapter;
    public final int position;

    public AddAudioListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ActivityJalvoMex activity = (ActivityJalvoMex) adapter.context;
        if (SongListAdapter.mediaPlayer != null) {
            try {
                if (SongListAdapter.mediaPlayer.isPlaying()) {
                    SongListAdapter.mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        adapter.handler.removeCallbacksAndMessages(null);
        activity.songPath = adapter.displayedSongs.get(position).path;
        activity.startTimeMs = Long.toString(adapter.seekPosition);
        activity.endTimeMs = Long.toString(adapter.lastDuration);
        activity.new SongCutTask().execute();
    }
}
