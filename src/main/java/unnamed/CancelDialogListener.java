package unnamed;

import android.content.DialogInterface;

/**
 * Bu sınıf iptal et diyalog dinleyecisi fonksiyonu holen
 * bir dinleyicidir
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Only closes the dialog; nothing is deleted.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        dialogInterface.dismiss();
    }
}
