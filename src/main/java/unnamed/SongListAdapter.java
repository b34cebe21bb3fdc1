/*
 * RecyclerView adapter for a searchable song list in which at most one row, lastCheckedPosition,
 * is expanded to show a range seekbar, a play/pause button and an add-audio control. Playback goes
 * through one static MediaPlayer shared by all instances. For the expanded row, a per-holder
 * ticker runs every 100 ms on the adapter's handler and pauses playback once the position passes
 * lastDuration, rewinding to seekPosition. Filtering replaces displayedSongs and moves the
 * expanded index so it keeps pointing at the same song.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.ArrayList;
import java.util.Iterator;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

public final class SongListAdapter extends RecyclerView.Adapter  implements Filterable {
    public final Context context;
    /**
     * Any negative value means no row is expanded: -200 matches no position, and publishResults
     * only remaps values that are 0 or more.
     */
    public int lastCheckedPosition = -200;
    /**
     * allSongs is the unfiltered list; displayedSongs is what the rows show. Both start as the
     * same list object.
     */
    public final ArrayList<SongItem> allSongs;
    public ArrayList<SongItem> displayedSongs;
    /**
     * Static, so one player is shared across adapter instances; each new adapter releases the
     * previous player before replacing it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Created without an explicit Looper, so the adapter must be constructed on a thread that has
     * one, normally the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * seekPosition is where the ticker rewinds after pausing; lastDuration is the position past
     * which the ticker pauses.
     */
    public long seekPosition = 0;
    public long lastDuration = 0;
    public final PlaybackHelper helper;

    public final class SongFilter extends Filter {
        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            // Matching is case-insensitive because both the query and each field are lowercased
            // with the default locale.
            String query = charSequence.toString().toLowerCase();
            // Runs on a worker thread: only publishResults, on the UI thread, sets displayedSongs.
            // An empty query shows everything, and the result is then allSongs itself.
            ArrayList<SongItem> songs;
            if (query.isEmpty()) {
                songs = allSongs;
            } else {
                ArrayList filtered = new ArrayList<>();
                Iterator iterator = allSongs.iterator();

                while (iterator.hasNext()) {
                    SongItem song = (SongItem) iterator.next();
                    // A song matches when the query is a substring of its album, title or artist,
                    // so "love" matches the title "Lovesong". All three fields must be non-null.
                    if (song.album.toLowerCase().contains(query) || song.title.toLowerCase().contains(query) || song.artist.toLowerCase().contains(query)) {
                        filtered.add(song);
                    }
                }

                songs = filtered;
            }

            FilterResults results = new FilterResults();
            results.values = songs;
            return results;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            ArrayList<SongItem> songs = (ArrayList) filterResults.values;
            // The checked row follows its song into the new list; -1 (filtered out) matches no row.
            if (lastCheckedPosition >= 0) {
                // For example, if row 5 was expanded and that song is at index 2 of the new list,
                // row 2 is expanded next.
                lastCheckedPosition = songs.indexOf(displayedSongs.get(lastCheckedPosition));
            }
            displayedSongs = songs;
            // Every row is rebound, so the click listeners pick up positions from the new list.
            notifyDataSetChanged();
        }
    }

    public final class SeekListener implements RangeValueListener {
        @Override
        public final void onRangeChanged(Number minValue, Number maxValue) {
            Log.d("CRS=>", minValue + " : " + maxValue);
            if (mediaPlayer != null) {
                try {
                    // Exceptions from seekTo, for example when the player is in the wrong state,
                    // are ignored and playback continues.
                    mediaPlayer.seekTo(minValue.intValue());
                } catch (Exception ignore) {
                }
            }
        }
    }

    public SongListAdapter(ActivityJalvoMex musicActivity, ArrayList allSong) {
        // An empty-query filter hands allSongs back, so displayedSongs again refers to this same
        // list.
        this.displayedSongs = this.allSongs = allSong;
        this.context = musicActivity;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The new player has no data source yet.
        mediaPlayer = new MediaPlayer();
        helper = new PlaybackHelper();
    }

    @Override
    public final Filter getFilter() {
        return new SongFilter();
    }

    @Override
    public final int getItemCount() {
        // A null displayedSongs is treated as an empty list.
        return this.displayedSongs != null ? this.displayedSongs.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // IDs are plain positions, so the same ID can refer to a different song after filtering.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SongViewHolder) holder).songName.setText(this.displayedSongs.get(position).title);
        ((SongViewHolder) holder).artistName.setText(this.displayedSongs.get(position).artist);
        Log.e("onBindViewHolder: ", "lastCheckedPosition  " + lastCheckedPosition);
        // Only the expanded row shows the seek and add-audio controls and gets the playback
        // listeners.
        if (position == lastCheckedPosition) {
            ((SongViewHolder) holder).seekLayout.setVisibility(View.VISIBLE);
            ((SongViewHolder) holder).addAudioLayout.setVisibility(View.VISIBLE);

            CrystalRangeSeekbar frame = holder.itemView.findViewById(R.id.rangeSeekbar);
            if (mediaPlayer != null) {
                frame.l = 0.0F;
                frame.j = 0.0F;
                frame.k = frame.m = mediaPlayer.getDuration();


                // The bound starts at the full track duration, so the ticker pauses only after
                // playback passes it.
                lastDuration = mediaPlayer.getDuration();
                // Any earlier ticker is dropped first, so one polls however often the row is rebound.
                handler.removeCallbacksAndMessages(null);
                ((SongViewHolder) holder).outerAdapter().handler.postDelayed(((SongViewHolder) holder).tickRunnable, 100L);
            }

            ((SongViewHolder) holder).playPauseButton.setOnClickListener(new PlayPauseListener(this, (SongViewHolder) holder));

            if (mediaPlayer != null) {
                // Replaced on every bind of the expanded row, so only the most recently bound
                // holder receives completion events.
                mediaPlayer.setOnCompletionListener(new CompletionListener((SongViewHolder) holder));
            }

            TextView tv_min = holder.itemView.findViewById(R.id.tv_min);
            TextView tv_max = holder.itemView.findViewById(R.id.tv_max);
            TextView tv_diff = holder.itemView.findViewById(R.id.tv_diff);

            // The listener gets the adapter and the three labels below the seekbar.
            frame.setOnRangeSeekbarChangeListener(new RangeChangeListener(this, tv_min, tv_max, tv_diff));

            // When the range is finalised, SeekListener moves the shared player to the new
            // minimum.
            frame.setOnRangeSeekbarFinalValueListener(new SeekListener());
        } else {
            ((SongViewHolder) holder).seekLayout.setVisibility(View.GONE);
            ((SongViewHolder) holder).addAudioLayout.setVisibility(View.GONE);
        }

        ((SongViewHolder) holder).rowLayout.setOnClickListener(new SongPlayClickListener(this, position, (SongViewHolder) holder));
        ((SongViewHolder) holder).addAudioLayout.setOnClickListener(new AddAudioListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        return new SongViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_song, parent, false));
    }

    /**
     * Caches a row's child views so that binding does not look them up again.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout seekLayout;
        public final LinearLayout addAudioLayout;
        public final Button playPauseButton;
        public final LinearLayout rowLayout;
        public final TextView songName;
        public final TextView artistName;

        /** Keeps polling playback and pauses once the end of the selected range is passed. */
        public final class PlaybackTicker implements Runnable {
            @Override
            public final void run() {
                // Reschedules itself every 100 ms while the position stays within lastDuration.
                // Once past it, the ticker stops rescheduling, so the loop ends until the next
                // bind posts it again.
                if (mediaPlayer.getCurrentPosition() <= outerAdapter().lastDuration) {
                    handler.postDelayed(this, 100L);
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        // After pausing, the player is rewound to seekPosition and the button
                        // shows the play icon.
                        mediaPlayer.seekTo((int) outerAdapter().seekPosition);
                        playPauseButton.setBackgroundResource(R.drawable.ic_play);
                    }
                }
            }
        }

        /**
         * One ticker instance per holder.
         */
        public final PlaybackTicker tickRunnable = new PlaybackTicker();

        public SongViewHolder(View view) {
            super(view);
            this.songName = (TextView) view.findViewById(R.id.inflate_allsong_textsongname);
            this.artistName = (TextView) view.findViewById(R.id.inflate_allsong_textsongArtisName);
            this.rowLayout = view.findViewById(R.id.inflate_allsong_row);
            this.seekLayout = view.findViewById(R.id.linear_seek);
            this.addAudioLayout = view.findViewById(R.id.linear_add_audio);
            this.playPauseButton = view.findViewById(R.id.btn_play_pause);
        }

        /**
         * Gives the holder's inner ticker and callers access to the enclosing adapter's fields.
         */
        final SongListAdapter outerAdapter() {
            return SongListAdapter.this;
        }
    }
}
