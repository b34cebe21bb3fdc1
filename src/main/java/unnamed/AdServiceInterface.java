package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdd;
import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzdn;
import com.google.android.gms.ads.internal.client.zzl;

/**
 * Remote ad service calls. Each call can throw RemoteException when the binder call fails, so
 * callers must handle it.
 */
public interface AdServiceInterface extends IInterface {
    Bundle getResponseBundle() throws RemoteException;

    zzdn getAdSize() throws RemoteException;

    RemoteQuery getAdListener() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    /**
     * Both load methods take the same request and callback types.
     */
    void loadAd(zzl request, LoadCallback loamListener) throws RemoteException;

    void loadAdWithListener(zzl request, LoadCallback loamListener) throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void setAdListener(zzdd listener) throws RemoteException;

    void setAppEventListener(zzdg listener) throws RemoteException;

    void setFullScreenContentCallback(FullScreenCallback callback) throws RemoteException;

    void setRewardedListener(RewardListener listener) throws RemoteException;

    void showAd(WrapperHandle wrapper) throws RemoteException;

    /**
     * Same as showAd, with an added muted flag.
     */
    void showAdMuted(WrapperHandle wrapper, boolean muted) throws RemoteException;

    boolean isLoading() throws RemoteException;

    void setVideoOptions(VideoOptionsData options) throws RemoteException;
}
