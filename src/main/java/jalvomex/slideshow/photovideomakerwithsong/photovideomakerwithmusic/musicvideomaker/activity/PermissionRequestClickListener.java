/*
 * Requests the permissions needed to read media when the button is tapped, choosing the set by API
 * level. From API 33 it asks for the three READ_MEDIA permissions with MediaPermissionListener.
 * Below that it asks for read and write external storage with LegacyPermissionListener. Each
 * listener gets this object to reach the activity.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionRequestClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this.activity)
                    .withPermissions("android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO",
                            "android.permission.READ_MEDIA_AUDIO").withListener(new MediaPermissionListener(this)).check();
            return;
        }
        Dexter.withContext(this.activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new LegacyPermissionListener(this)).check();
    }
}
