/*
 * Starting screen: records screen metrics in static AdCounter fields, then on resume either
 * fetches the remote JSON config in a background AsyncTask or shows an offline dialog. The fetched
 * values fill static AdCounter fields that later screens read for ad IDs and ad rules. After the
 * fetch, onPostExecute either loads an app-open ad through SplashAppOpenLoadCallback or goes
 * straight to openNextScreen, which picks the permissions screen or the main screen from the
 * permissions granted. The configRequested flag limits the fetch to one per activity instance.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCounter;
import unnamed.ConfigFetcher;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Splash screen: applies window flags, fetches ad/config configuration,
 * shows open ad, then routes to permissions or the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Checked below Android 13, where shared storage access goes through these two permissions.
     */
    public final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Checked on Android 13 and higher by openNextScreen.
     */
    public final String[] mediaPermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
    };

    /**
     * Returns false as soon as one permission is not granted. It returns true below API 23, where
     * permissions are granted at install time, and also when context or the permission list is
     * null; an empty list also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        applyWindowStyle(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Kept in static AdCounter fields, which any screen can read after this runs.
        AdCounter.screenWidthPx = displayMetrics.widthPixels;
        AdCounter.screenDensity = displayMetrics.density;


    }

    /**
     * Set once a config fetch has started; later resumes do not fetch again.
     */
    public boolean configRequested;
    /** The offline dialog last shown; a later resume replaces it, so no older retry stays on screen. */
    public Dialog internetDialog;

    /**
     * Fetches the config on the first resume, or shows the offline dialog until a fetch starts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // A dialog from an earlier resume is removed before deciding again, so a second one never
        // stacks on top of it.
        if (internetDialog != null) internetDialog.dismiss();
        // configRequested is set in onPreExecute, which runs on the main thread inside execute(),
        // so any later resume returns here even while the fetch is still running.
        if (configRequested) return;

        if (AdCounter.isOnline(SplashActivity.this)) {

            new AdConfigLoader().execute("");

        } else {

            // The field keeps this dialog so the next onResume can dismiss it.
            Dialog dialog = internetDialog = new Dialog(SplashActivity.this, R.style.UserDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_internet);
            AdCounter.isOnline(this);
            ((ImageView) dialog.findViewById(R.id.img_views)).setOnClickListener(new ConnectionCheckClickListener(this, this, dialog));
            // Connectivity is checked again before showing, so the dialog appears only if the
            // device is still offline.
            if (!AdCounter.isOnline(this)) {
                dialog.show();
            }
            // A transparent window, so only the dialog layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Chooses the next screen by API level: on API 33 (TIRAMISU) and higher it checks the three
     * media permissions, below that the two storage permissions. Any missing permission routes to
     * PermissionsActivity, otherwise to MyFirstActivity. Every path calls finish(), so back from
     * the next screen does not return to the splash.
     */
    public final void openNextScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33) or higher
            if (!hasPermissions(SplashActivity.this, mediaPermissions)) {
                startActivity(new Intent(SplashActivity.this, PermissionsActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, MyFirstActivity.class));
                finish();
            }
        } else {
            if (!hasPermissions(SplashActivity.this, storagePermissions)) {
                startActivity(new Intent(SplashActivity.this, PermissionsActivity.class));
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, MyFirstActivity.class));
                finish();
            }
        }
    }

    /**
     * Static, so a loaded app-open ad can outlive this activity instance.
     */
    public static AppOpenAd appOpenAd = null;

    public final class AdConfigLoader extends AsyncTask<String, Void, String> {
        public final SplashActivity splashActivity = SplashActivity.this;

        @Override
        public final void onPreExecute() {
            // Runs on the main thread before doInBackground, so the flag is set before onResume
            // can check it again.
            configRequested = true;
        }

        @Override
        public final String doInBackground(String... urls) {
            // Runs off the main thread and reads only the first object of the Ads_id_status array.
            // Each org.json getter throws JSONException when its key is missing or has the wrong
            // type, which stops the assignments there: fields set before the bad key keep their
            // new values, and later ones keep what they held before. The method always returns
            // null.
            try {
                String response = new ConfigFetcher().fetch(AdCounter.configUrl);
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray messageArray = obj.getJSONArray("Ads_id_status");
                        JSONObject jsonObject = messageArray.getJSONObject(0);
                        AdCounter.openAdId= jsonObject.getString("admob_open_ad");
                        AdCounter.splashOpenAdId= jsonObject.getString("admob_splsh_open_ad");
                        AdCounter.bannerAdId= jsonObject.getString("admob_banner");
                        AdCounter.bigBannerAdId= jsonObject.getString("admob_big_banner");
                        AdCounter.interstitial1Id= jsonObject.getString("admob_int1");
                        AdCounter.interstitial2Id= jsonObject.getString("admob_int2");
                        AdCounter.interstitial3Id= jsonObject.getString("admob_int3");
                        AdCounter.interstitial4Id= jsonObject.getString("admob_int4");
                        AdCounter.interstitial5Id= jsonObject.getString("admob_int5");
                        AdCounter.nativeAd1Id=jsonObject.getString("admob_native_1");
                        AdCounter.nativeAd2Id=jsonObject.getString("admob_native_2");
                        AdCounter.nativeAd3Id=jsonObject.getString("admob_native_3");
                        AdCounter.nativeAd4Id=jsonObject.getString("admob_native_4");
                        AdCounter.nativeAd5Id=jsonObject.getString("admob_native_5");
                        AdCounter.rewardVideoId=jsonObject.getString("admob_rewardvideo");

                            // These values drive the ad rules used elsewhere: ad_show_time is the
                            // seconds gate and click_count the limit for back presses, and
                            // total_ad_load bounds the random native template.
                            AdCounter.openAdShow = jsonObject.getBoolean("open_ad_show");
                            AdCounter.adShowTime = jsonObject.getInt("ad_show_time");
                            AdCounter.clickCountLimit = jsonObject.getInt("click_count");
                            AdCounter.newAdLoad = jsonObject.getBoolean("new_ad_load");
                            AdCounter.totalAdLoad = jsonObject.getInt("total_ad_load");
                            AdCounter.bigBannerShow = jsonObject.getBoolean("big_banner_show");
                            AdCounter.exitAdShow = jsonObject.getBoolean("exitad_show");
                            AdCounter.exitNativeAdShow = jsonObject.getBoolean("exitnativead_show");
                            AdCounter.clickableAds=jsonObject.getBoolean("clickeble_ads");

                    } catch (JSONException ex) {
                        // Parse errors are only logged; the screen still moves on in
                        // onPostExecute.
                        Log.e("splashhhhh", "-ex--" + ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                Log.e("splashhhhh", "-ex1--" + ex.getMessage());
            }

            return null;
        }

        @Override
        public final void onPostExecute(String s) {
            // s is always null here, since doInBackground returns null.
            Log.e("splashhhhh", "-onPostExecute--" + s);
            // When the fetch failed, this flag keeps whatever value it held before, so the choice
            // may not come from fresh config.
            if (AdCounter.openAdShow) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load result goes to SplashAppOpenLoadCallback, which receives this task.
                AppOpenAd.load(
                        SplashActivity.this,
                        AdCounter.splashOpenAdId,
                        adRequest,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        new SplashAppOpenLoadCallback(this));
            } else {
                openNextScreen();
            }
        }
    }

    /**
     * Static so other activities, such as VideoSaveActivity, apply the same window styling.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status and navigation bar colors to take
     * effect, so it is added before they are set.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.background);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.black));
        window.setNavigationBarColor(activity.getResources().getColor(R.color.black));
        window.setBackgroundDrawable(background);
    }
}
