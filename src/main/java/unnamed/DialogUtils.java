/*
 * Builds and shows AlertDialogs on the given activity: a single-button message dialog and a
 * two-button confirmation that reports its answer through Callback. Each method returns as soon as
 * show() is called, and the answer arrives later from a button's click listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Simple message and confirmation dialogs.
 */
public final class DialogUtils {

    /** Answer of a confirmation dialog: 1 for the positive button, 0 for the negative one. */
    public interface Callback {
        void onDialogButton(int which);
    }

    public static void showMessageDialog(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new CancelDialogListener())
                .show();
    }

    /**
     * A null title leaves the dialog untitled. The message, both button labels and a non-null
     * callback are used as given. The callback is final because the anonymous listeners capture
     * it.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, String positive, String negative, final Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed first, then 1 is reported.
                dialog.dismiss();
                callback.onDialogButton(1);
            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button mirrors the positive one but reports 0.
                dialog.dismiss();
                callback.onDialogButton(0);
            }
        });
        builder.show();
    }
}
