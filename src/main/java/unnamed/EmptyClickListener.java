/*
 * Click listener with an empty onClick; a view given it consumes taps with no effect.
 */
package unnamed;

import android.view.View;

/**
 * Swallows a click.
 */
public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
