/*
 * Handles the result of the media permission request made from API 33 on. The rationale step is
 * skipped by continuing the request immediately. If everything is granted, the "myper" flag is
 * written through the activity's editor, so PermissionsActivity goes straight on at later starts.
 * The app then moves to MyFirstActivity and this screen closes. A refusal only shows a long toast.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;
import android.widget.Toast;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MediaPermissionListener implements MultiplePermissionsListener {
    public final PermissionRequestClickListener clickListener;
    public MediaPermissionListener(PermissionRequestClickListener clickListener) {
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
            // Closing here keeps the permission screen out of the back stack.
            this.clickListener.activity.finish();
            return;
        }
        Toast.makeText(this.clickListener.activity, "Please Give permission to access This App", Toast.LENGTH_LONG).show();
    }
}
