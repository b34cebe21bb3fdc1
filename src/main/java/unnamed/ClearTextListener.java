/*
 * Click listener that empties the given edit field, whichever view was clicked.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Clears an edit field.
 */
public final class ClearTextListener implements View.OnClickListener {
    public final EditText editText;

    public ClearTextListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        editText.setText("");
    }
}
