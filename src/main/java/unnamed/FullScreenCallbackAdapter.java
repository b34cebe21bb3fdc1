/*
 * Adapts AdCallbackBase events to an optional FullScreenContentCallback. zzb forwards clicks, zzc
 * forwards dismissal, zzd forwards failures to show, zze forwards impressions and zzf forwards
 * showing. Each method copies the field into a local once, so the null check and the call always
 * use the same reference. While no callback is set, events are dropped.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenCallbackAdapter extends AdCallbackBase {

    /**
     * May be set or cleared at any time; it is read afresh on each event.
     */
    @Nullable
    public FullScreenContentCallback callback;

    @Override // unnamed.AdCallbackBase
    public final void zzb() {
        // Reading into a local means that clearing the field between the check and the call cannot
        // cause a NullPointerException.
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void zzc() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void zzd(zze error) {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            // The error is passed through its zza method before being handed on, so error must be
            // non-null whenever a callback is set.
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(error.zza());
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void zze() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override // unnamed.AdCallbackBase
    public final void zzf() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}
