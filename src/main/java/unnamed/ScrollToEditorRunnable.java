/*
 * Row i edits items.get(editableIndices.get(i)), so editableIndices maps each row to its item.
 * Each row's counter shows textLength minus the current length. Only the row at panel.focusIndex
 * gets focus, a scroll and the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Runs once the editor panel is laid out: fills each row with its text and length limit, fades the
 * panel in, then focuses and scrolls to the row of the tapped text and opens the keyboard.
 */
public final class ScrollToEditorRunnable implements Runnable {
    public final TextEditorPanel panel;
    public final int rows;
    public final List items;
    public final ArrayList<Integer> editableIndices;

    public ScrollToEditorRunnable(TextEditorPanel panel, int rows, List items, ArrayList<Integer> editableIndices) {
        this.panel = panel;
        this.rows = rows;
        this.items = items;
        this.editableIndices = editableIndices;
    }

    @Override
    public final void run() {
        // The loop stops at the smaller of rows and the number of inflated rows, so any extra rows
        // are skipped instead of indexing past editViews.
        for (int i = 0; i < rows && i < panel.editViews.size(); i++) {
            View row = panel.editViews.get(i);
            final FrameTextItem item = (FrameTextItem) items.get(editableIndices.get(i));
            EditText editText = row.findViewById(R.id.main_edit_text_field);
            final TextView remainingText = row.findViewById(R.id.remaining_character_text);
            // Null text is shown as empty.
            String text = item.text == null ? "" : item.text;
            // Text longer than the limit is cut before it is shown. For example, a limit of 10
            // with 14 characters keeps the first 10 and sets the counter to 0.
            if (text.length() > item.textLength) {
                text = text.substring(0, item.textLength);
            }
            // The filter also caps every later edit at textLength characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.textLength)});
            editText.setText(text);
            // The counter starts at the limit minus the shown length, for example 20 - 7 = 13.
            remainingText.setText(Integer.toString(item.textLength - text.length()));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter is recomputed after every edit, so it stays at the limit minus
                    // the current length.
                    remainingText.setText(Integer.toString(item.textLength - s.length()));
                }
            });
        }
        // The panel fades in only after every row is filled, so the rows first appear with their
        // text already in place.
        FeatureAdapter.fadeView(panel.contentView, 0.0f, 1.0f);
        // A focus index past the last row skips the focusing, the scroll and the keyboard.
        if (panel.focusIndex < panel.editViews.size()) {
            View row = panel.editViews.get(panel.focusIndex);
            EditText editText = row.findViewById(R.id.main_edit_text_field);
            editText.requestFocus();
            // Puts the caret at the end of the existing text.
            editText.setSelection(editText.getText().length());
            panel.scrollView.scrollToChild(row);
            InputMethodManager imm = (InputMethodManager) panel.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, in which case the keyboard is simply not
            // requested.
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
