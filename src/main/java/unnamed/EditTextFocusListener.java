/*
 * Focus listener for one editor row. Gaining focus records the row index on the panel, and losing
 * focus hides the suggestion strip. For a row tagged as a location row, the strip is rebuilt from
 * saved place strings: one chip per non-empty value. Tapping a chip replaces the field text and
 * puts the cursor at its end.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Tracks the focused row of the text editor. A location row, while focused, offers the saved place
 * names as suggestions that fill the field when tapped.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    /**
     * This order sets the chip order. Keys that are missing or hold empty strings get no chip.
     */
    public static final String[] PLACE_KEYS = {"place_locality", "place_address_line", "place_admin_area", "place_country", "place_country_code", "place_thoroughfare"};

    public final TextEditorPanel panel;
    public final int index;
    public final View row;
    public final LinearLayout suggestions;

    public EditTextFocusListener(TextEditorPanel panel, int index, View row, LinearLayout suggestions) {
        this.panel = panel;
        this.index = index;
        this.row = row;
        this.suggestions = suggestions;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The strip is hidden on focus loss for every row, not only location rows.
        if (!hasFocus) {
            suggestions.setVisibility(View.GONE);
            return;
        }
        // Set before the tag check, so every row reports focus, not just location rows.
        panel.focusIndex = index;
        if (!"this_is_location".equals(row.getTag())) {
            return;
        }
        // Assumes a location row's focused view is an EditText.
        final EditText editText = (EditText) view;
        // Old chips are cleared so that refocusing does not duplicate them.
        suggestions.removeAllViews();
        // For example, at density 2 this gives 16 px side padding and 8 px vertical padding.
        int pad = DisplayUtils.dpToPx(panel.context, 8.0f);
        for (String key : PLACE_KEYS) {
            final String value = panel.store.preferences.getString(key, null);
            if (value == null || value.isEmpty()) {
                continue;
            }
            TextView chip = new TextView(panel.context);
            chip.setText(value);
            chip.setTextColor(Color.WHITE);
            chip.setBackgroundResource(R.drawable.suggestion_chip);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText(value);
                    editText.setSelection(editText.getText().length());
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, pad, 0);
            suggestions.addView(chip, params);
        }
        // When no place is saved, the strip stays hidden.
        suggestions.setVisibility(suggestions.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
