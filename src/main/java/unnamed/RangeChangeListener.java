package unnamed;

import android.widget.TextView;

import java.util.Locale;

/**
 * While the range thumbs move: shows the start, the end and the length of the cut as mm:ss and
 * stores the range in the adapter (start = where playback rewinds to, end = where it pauses).
 */
public final class RangeChangeListener implements RangeValueListener {
    public final SongListAdapter adapter;
    public final TextView minText;
    public final TextView maxText;
    public final TextView diffText;

    public RangeChangeListener(SongListAdapter adapter, TextView minText, TextView maxText, TextView diffText) {
        this.adapter = adapter;
        this.minText = minText;
        this.maxText = maxText;
        this.diffText = diffText;
    }

    public static String format(long ms) {
        long seconds = ms / 1000L;
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    @Override
    public final void onRangeChanged(Number minValue, Number maxValue) {
        long min = minValue.longValue();
        long max = maxValue.longValue();
        minText.setText(format(min));
        maxText.setText(format(max));
        diffText.setText(format(max - min));
        adapter.seekPosition = min;
        adapter.lastDuration = max;
    }
}
