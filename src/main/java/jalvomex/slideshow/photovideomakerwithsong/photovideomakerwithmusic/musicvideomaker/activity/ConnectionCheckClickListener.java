/*
 * Click handler that gates splash setup on a network check through AdCounter.isOnline on the host
 * activity. When offline, it shows a toast and leaves the loading dialog up for another try. When
 * online, it starts a new SplashActivity.AdConfigLoader and closes the dialog.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import unnamed.AdCounter;

public final class ConnectionCheckClickListener implements View.OnClickListener {
    public final Activity hostActivity;
    public final Dialog loadingDialog;
    public final SplashActivity splashActivity;

    public ConnectionCheckClickListener(SplashActivity splashActivity, Activity hostActivity, Dialog loadingDialog) {
        this.splashActivity = splashActivity;
        this.hostActivity = hostActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!AdCounter.isOnline(this.hostActivity)) {
            Toast.makeText(this.hostActivity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // A fresh inner task is made on each click, because an AsyncTask instance can only be
            // executed once.
            this.splashActivity.new AdConfigLoader().execute("");
            this.loadingDialog.dismiss();
        }

    }
}
