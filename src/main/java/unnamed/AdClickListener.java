/*
 * Click handler for one saved-video row. It stores the chosen video path in the shared AdCounter
 * state, then either loads an interstitial ad behind a non-cancelable loading dialog or opens
 * PlayVideoActivity directly. When AdCounter.clickableAds is set, the shared click counter decides
 * whether an ad is due. Otherwise the seconds since the adapter timer's last ad are compared with
 * AdCounter.adShowTime. After an ad loads, one of two full-screen callbacks is attached, and each
 * reaches the adapter through InterstitialLoadListener.owner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.PlayVideoActivity;

public final class AdClickListener implements View.OnClickListener
{
  public final VideoAdapter host;

  @Override
  public final void onClick(View view)
  {
    VideoAdapter host = this.host;
    try
    {
      // If the index is out of range, only a toast is shown. The click still counts, and
      // navigation goes ahead with whatever videoPath was already stored.
      AdCounter.videoPath = AdCounter.savedVideos.get(this.index);
    }
    catch(Exception e)
    {
      Toast.makeText(host.context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
    }

    AdCounter.clickCount++;
    // This is the current epoch seconds, cut to int, minus the last ad time. For example, now
    // 1000, last ad 940 and adShowTime 60 give 60 >= 60, so an ad is due.
    boolean enoughElapsed =
        (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - host.timer.getLastAdTime() >=
            AdCounter.adShowTime;
    final boolean useClickCount = AdCounter.clickableAds;

    // Click-count mode shows an ad on the second click, otherwise once the interval has passed.
    if(useClickCount
        ? AdCounter.clickCount == 2
        : enoughElapsed)
    {
      AdCounter.prepareAds();
      final Dialog dialog = new Dialog(host.activity);

      View dialogView = LayoutInflater.from(host.activity).inflate(R.layout.ad_loading_dialog, null);
      dialog.setContentView(dialogView);
      dialog.setCancelable(false);
      dialog.show();

      InterstitialAd.load(
          useClickCount ? host.activity : host.context,
          AdCounter.interstitialAdId,
          EffectTypeMapper.buildAdRequest(0, dialog.getWindow()),
          new InterstitialLoadListener()
          {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd ad)
            {
              super.onAdLoaded(ad);
              AdCounter.adLoadCount++;

              host.interstitialAd = ad;
              dialog.dismiss();

              VideoAdapter host = AdClickListener.this.host;
              // The ad is shown only if the activity is at least STARTED. Otherwise it stays in
              // host.interstitialAd without being displayed.
              if(host.activity.getLifecycle().getCurrentState()
                  .isAtLeast(Lifecycle.State.STARTED))
              {
                host.interstitialAd.show(host.activity);
              }

              host.interstitialAd.setFullScreenContentCallback(
                  useClickCount ? new FullScreenCallback(this) : new IntervalFullScreenCallback(this));
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
              super.onAdFailedToLoad(loadAdError);
              AdCounter.adLoadCount++;
              dialog.dismiss();

              // When the ad fails to load, the user is still taken to the player, so a failed ad
              // does not block navigation.
              Intent intent = new Intent(AdClickListener.this.host.context, PlayVideoActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              AdClickListener.this.host.context.startActivity(intent);
            }
          }
      );
      return;
    }

    // The counter restarts only at clickCountLimit. With a limit of 4, clicks 1 and 3 navigate
    // directly, click 2 shows an ad, and click 4 navigates and resets the counter to 0.
    if(useClickCount && AdCounter.clickCount == AdCounter.clickCountLimit)
    {
      AdCounter.clickCount = 0;
    }

    {
      Intent intent = new Intent(host.context, PlayVideoActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      host.context.startActivity(intent);
    }
  }

  public final int index;

  /**
   * Load callback of the row's interstitial; FullScreenCallback and IntervalFullScreenCallback
   * reach the row's adapter through owner.
   */
  public class InterstitialLoadListener extends InterstitialAdLoadCallback
  {
    public final AdClickListener owner = AdClickListener.this;
  }

  public AdClickListener(VideoAdapter host, int index)
  {
    this.host = host;
    this.index = index;
  }
}
