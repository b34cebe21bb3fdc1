package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.EffectTypeMapper;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/** The interstitial rule behind the buttons of the home, studio and share screens. */
public abstract class AdGateActivity extends AppCompatActivity {
    public AdTimer adTimer;
    public InterstitialAd interstitialAd;

    /**
     * Counts the press. With clickableAds the second press loads an interstitial and the press
     * equal to clickCountLimit resets the count; otherwise an ad loads once adShowTime seconds have
     * passed since the last one. When no ad loads, go runs at once.
     */
    public final void runAdGate(Runnable go, Function<Dialog, InterstitialAdLoadCallback> counted,
                                Function<Dialog, InterstitialAdLoadCallback> timed) {
        AdCounter.clickCount++;
        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        if (AdCounter.clickableAds) {
            if (AdCounter.clickCount == 2) {
                loadInterstitial(counted);
            } else {
                if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                    AdCounter.clickCount = 0;
                }
                go.run();
            }
        } else if (now - adTimer.getLastAdTime() >= AdCounter.adShowTime) {
            loadInterstitial(timed);
        } else {
            go.run();
        }
    }

    /** Loads an interstitial behind a loading dialog that cannot be cancelled. */
    public final void loadInterstitial(Function<Dialog, InterstitialAdLoadCallback> listener) {
        AdCounter.prepareAds();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_loading_dialog, null));
        dialog.setCancelable(false);
        dialog.show();
        InterstitialAd.load(this, AdCounter.interstitialAdId,
                EffectTypeMapper.buildAdRequest(0, dialog.getWindow()), listener.apply(dialog));
    }

    /**
     * Load listener of the gate: a loaded ad is shown (while the screen is started) and afterAd
     * takes over on its dismissal; a failed load goes on at once.
     */
    public abstract class AdLoadListener extends InterstitialAdLoadCallback {
        public final Dialog dialog;

        public AdLoadListener(Dialog dialog) {
            this.dialog = dialog;
        }

        public abstract void go();

        public abstract FullScreenContentCallback afterAd();

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            super.onAdLoaded(ad);
            AdCounter.adLoadCount++;
            dialog.dismiss();
            interstitialAd = ad;
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                interstitialAd.show(AdGateActivity.this);
            }
            interstitialAd.setFullScreenContentCallback(afterAd());
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            AdCounter.adLoadCount++;
            dialog.dismiss();
            go();
        }
    }
}
