/*
 * Handles the result of the storage permission request made below API 33. The rationale callback
 * continues the request at once without showing an explanation. When every permission is granted,
 * it stores "myper" in the activity's preferences, opens MyFirstActivity and finishes.
 * PermissionsActivity checks that flag on its next start and skips the screen. Otherwise it shows
 * a long toast and stays on the screen.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class LegacyPermissionListener implements MultiplePermissionsListener {
    public final PermissionRequestClickListener clickListener;
    public LegacyPermissionListener(PermissionRequestClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    public final void onPermissionsChecked(MultiplePermissionsReport allPermissionsCheckedReport) {
        if (allPermissionsCheckedReport.areAllPermissionsGranted()) {
            this.clickListener.activity.editor.putBoolean("myper", true);
            this.clickListener.activity.editor.commit();
            this.clickListener.activity.editor.apply();
            this.clickListener.activity.startActivity(new Intent(this.clickListener.activity, MyFirstActivity.class));
            // Finishing removes the permission screen, so back does not return to it.
            this.clickListener.activity.finish();
            return;
        }
        Toast.makeText(this.clickListener.activity, "Please Give permission to access This App", Toast.LENGTH_LONG).show();
    }
}
