/*
 * Stand-in for the UniversalMediaController that PlayVideoActivity uses (not served).
 * A small replacement written for this project: an in-layout bar (play/pause button, seek bar,
 * time text) built in code over a MediaPlayerControl, hidden about 3 s after show().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.utils.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class UniversalMediaController extends FrameLayout {
    private static final int HIDE_AFTER_MS = 3000;
    private static final int PROGRESS_EVERY_MS = 500;

    private MediaPlayerControl player;
    private final LinearLayout bar;
    private final Button playPauseButton;
    private final SeekBar seekBar;
    private final TextView timeText;
    private boolean dragging;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                refresh();
                postDelayed(this, PROGRESS_EVERY_MS);
            }
        }
    };

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);

        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xAA000000);
        bar.setPadding(pad, pad, pad, pad);
        bar.setVisibility(View.GONE);

        playPauseButton = new Button(context);
        playPauseButton.setText("Play");
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }
                }
                show();
            }
        });
        bar.addView(playPauseButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                    timeText.setText(formatTime(progress) + " / " + formatTime(player.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                dragging = true;
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                dragging = false;
                show();
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setText(formatTime(0) + " / " + formatTime(0));
        bar.addView(timeText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(bar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The player this bar controls (UniversalVideoView passes itself). */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        player = mediaPlayer;
        refresh();
    }

    /** Shows the bar and hides it again after about 3 s. */
    public void show() {
        bar.setVisibility(View.VISIBLE);
        refresh();
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_AFTER_MS);
    }

    public void hide() {
        if (dragging) {
            return;
        }
        bar.setVisibility(View.GONE);
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
    }

    public boolean isShowing() {
        return bar.getVisibility() == View.VISIBLE;
    }

    void toggle() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /** Brings the button label, seek bar and time text up to date with the player. */
    void refresh() {
        if (player == null) {
            return;
        }
        playPauseButton.setText(player.isPlaying() ? "Pause" : "Play");
        int duration = Math.max(0, player.getDuration());
        int position = Math.max(0, player.getCurrentPosition());
        if (!dragging) {
            seekBar.setMax(duration);
            seekBar.setProgress(Math.min(position, duration));
        }
        timeText.setText(formatTime(position) + " / " + formatTime(duration));
    }

    /** A tap on the bar's area shows it (and keeps it up for another 3 s). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            show();
        }
        return isShowing();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
    }

    private static String formatTime(int ms) {
        int totalSeconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
