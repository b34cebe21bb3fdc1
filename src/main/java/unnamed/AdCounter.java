package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder of the ad settings that SplashActivity fetches, the shared ad counters and the
 * state handed between screens (the video to play, the studio's list of videos).
 */
public final class AdCounter {

    // Screen metrics, taken from the system at class load so the banner width is known before
    // SplashActivity stores the real ones.
    public static int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static float screenDensity = Resources.getSystem().getDisplayMetrics().density;

    /** The shared banner, moved into each screen's container. */
    public static AdView bannerView;

    // Ad unit ids; SplashActivity replaces them with the fetched ones.
    public static String openAdId = "open-ad";
    public static String splashOpenAdId = "splash-open-ad";
    public static String bannerAdId = "banner-ad";
    public static String bigBannerAdId = "big-banner-ad";
    public static String interstitial1Id = "interstitial-1";
    public static String interstitial2Id = "interstitial-2";
    public static String interstitial3Id = "interstitial-3";
    public static String interstitial4Id = "interstitial-4";
    public static String interstitial5Id = "interstitial-5";
    public static String nativeAd1Id = "native-1";
    public static String nativeAd2Id = "native-2";
    public static String nativeAd3Id = "native-3";
    public static String nativeAd4Id = "native-4";
    public static String nativeAd5Id = "native-5";
    public static String rewardVideoId = "reward-video";

    /** The interstitial id in use, chosen by prepareAds(). */
    public static String interstitialAdId = interstitial1Id;
    /** The native id in use, chosen by init(). */
    public static String nativeAdUnitId = nativeAd1Id;

    // Settings
    public static boolean openAdShow = false;
    public static boolean bigBannerShow = false;
    public static boolean clickableAds = true;
    public static boolean newAdLoad = false;
    public static boolean exitAdShow = false;
    public static boolean exitNativeAdShow = false;
    public static int clickCountLimit = 3;
    /** Seconds between two timed interstitials. */
    public static int adShowTime = 30;
    /** Highest native template index (0 to 6). */
    public static int totalAdLoad = 0;

    // Counters
    public static int clickCount = 0;
    public static int adLoadCount = 0;
    public static int adEventCount = 0;

    /** Native ads kept per template index. */
    public static NativeAd nativeAd0;
    public static NativeAd nativeAd1;
    public static NativeAd nativeAd2;
    public static NativeAd nativeAd3;
    public static NativeAd nativeAd4;
    public static NativeAd nativeAd5;
    public static NativeAd nativeAd6;

    /** Where SplashActivity fetches the ad settings; the system property "ads.config.url" overrides it. */
    public static String configUrl = System.getProperty("ads.config.url", "http://127.0.0.1:8765/ads_config.json");

    /** The video that PlayVideoActivity plays and shares. */
    public static String videoPath;
    /** The saved videos listed by MyStudioActivity; the same list as VideoAdapter.paths. */
    public static final List<String> savedVideos = new ArrayList<>();
    /** True for photo-story mode (two photos). */
    public static boolean photoSelectionFlag = false;
    public static boolean fixedSpeedEnabled = false;

    private AdCounter() {
    }

    /** Picks the interstitial id from the number of finished loads, rotating through the five ids. */
    public static void prepareAds() {
        switch ((adLoadCount % 5) + 1) {
            case 2:
                interstitialAdId = interstitial2Id;
                break;
            case 3:
                interstitialAdId = interstitial3Id;
                break;
            case 4:
                interstitialAdId = interstitial4Id;
                break;
            case 5:
                interstitialAdId = interstitial5Id;
                break;
            default:
                interstitialAdId = interstitial1Id;
                break;
        }
    }

    /** Picks the native id from the number of native ad events, rotating through the five ids. */
    public static void init() {
        switch ((adEventCount % 5) + 1) {
            case 2:
                nativeAdUnitId = nativeAd2Id;
                break;
            case 3:
                nativeAdUnitId = nativeAd3Id;
                break;
            case 4:
                nativeAdUnitId = nativeAd4Id;
                break;
            case 5:
                nativeAdUnitId = nativeAd5Id;
                break;
            default:
                nativeAdUnitId = nativeAd1Id;
                break;
        }
    }

    /** True when the active network is connected. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
