package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.MyStudioActivity;

/**
 * Rows of My Studio: one saved video each, with its thumbnail and date. A tap plays it (through
 * AdClickListener); the menu icon offers share and delete (VideoItemMenuHolder).
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public final Context context;
    public final MyStudioActivity activity;
    /** The same list as AdCounter.savedVideos, which AdClickListener indexes by row. */
    public final List<String> paths;
    public final View emptyView;
    public final View listView;
    public final AdTimer timer;
    public InterstitialAd interstitialAd;

    public VideoAdapter(MyStudioActivity activity, List<String> paths, View emptyView, RecyclerView listView) {
        this.context = activity;
        this.activity = activity;
        this.paths = paths;
        this.emptyView = emptyView;
        this.listView = listView;
        this.timer = activity.adTimer;
    }

    /**
     * Deletes the video file; throws when it stays. The app folder (Android/data) is not indexed
     * by the media store, so there is no media-store row to remove.
     */
    public void deleteVideo(Activity owner, String path) throws IOException {
        File file = new File(path);
        if (!file.delete() && file.exists()) {
            throw new IOException("Could not delete " + path);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_studio_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = new File(paths.get(position));
        holder.title.setText(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
        Glide.with(context).load(file).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new AdClickListener(this, position));
        holder.menu.setOnClickListener(new VideoItemMenuHolder(this, position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final ImageView menu;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_thumbnail);
            title = itemView.findViewById(R.id.video_title);
            menu = itemView.findViewById(R.id.video_menu);
        }
    }
}
