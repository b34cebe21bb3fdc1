/*
 * Gate screen shown before the app's main flow. If "myper" is already stored, it goes straight to
 * MyFirstActivity. Otherwise it may first show a privacy dialog, then waits for the button that
 * starts the permission request. The dialog appears until Allow stores "Privacy". Its text ends in
 * a coloured tappable phrase that opens the policy page, and Not now only closes it. The editor
 * field is shared with the permission listeners, which write "myper" through it.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public class PermissionsActivity extends AppCompatActivity {
    public SharedPreferences.Editor privacyEditor;
    public SharedPreferences privacyPrefs;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public TextView privacyText;
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        this.privacyPrefs = getSharedPreferences("privacy_policy", MODE_PRIVATE);
        this.privacyEditor = this.privacyPrefs.edit();
        this.prefs = getApplicationContext().getSharedPreferences("permissiondone", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // The return skips the dialog and button setup when permission was already recorded.
        if (this.prefs.getBoolean("myper", false)) {
            startActivity(new Intent(this, MyFirstActivity.class));
            finish();
            return;
        }
        if (!this.privacyPrefs.getBoolean("Privacy", false)) {
            final Dialog dialog = new Dialog(this);
            // The transparent background lets the dialog layout draw its own shape.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back dismisses the dialog without storing "Privacy", so it shows again on the next
            // start.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.privacy_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((RelativeLayout) dialog.findViewById(R.id.allow)).setOnClickListener(new AllowClickListener(dialog));
            ((RelativeLayout) dialog.findViewById(R.id.notnow)).setOnClickListener(new NotNowClickListener(dialog));
            this.privacyText = (TextView) dialog.findViewById(R.id.txt1);
            SpannableStringBuilder builder = null;
            try {
                builder = new SpannableStringBuilder("✤ Welcome to \"Slideshow Photo Video Maker With Music - Particle\" In order to protect your personal rights and interests, " +
                        "Please carefully read all terms of our terms and conditions of Use and ");
                builder.append("Privacy Policy");
                // "Privacy Policy" is 14 characters, so the range from length - 14 to length
                // covers exactly the appended phrase and none of the lead-in text.
                builder.setSpan(new PrivacyPolicySpan(), builder.length() - 14, builder.length(), 0);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hover_color)), builder.length() - 14, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
                this.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If building the text threw, builder is still null and the text view ends up empty.
            this.privacyText.setText(builder, TextView.BufferType.SPANNABLE);
            dialog.show();
        }
        ((TextView) findViewById(R.id.permission_done_btn)).setOnClickListener(new PermissionRequestClickListener(this));
    }
    /**
     * finishAffinity also closes the activities below this one in the task that share its
     * affinity.
     */
    public final void onBackPressed() {
        finishAffinity();
    }
    public final class NotNowClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public NotNowClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            this.dialog.dismiss();
        }
    }
    public final class AllowClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public AllowClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        public final void onClick(View view) {
            // onCreate reads this flag, so the dialog is not shown again after Allow.
            PermissionsActivity.this.privacyEditor.putBoolean("Privacy", true);
            PermissionsActivity.this.privacyEditor.apply();
            PermissionsActivity.this.privacyEditor.commit();
            this.dialog.dismiss();
        }
    }
    public final class PrivacyPolicySpan extends ClickableSpan {
        public void onClick(View widget) {
            try {
                Context context = PermissionsActivity.this;
                Uri uriPrivacy = Uri.parse("https://policy.example/privacy");
                // Opens the page in whichever app handles ACTION_VIEW. An exception, such as no
                // app being able to open it, is caught.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uriPrivacy));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
