package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.mediationadapter.ad.banner.a;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.WaterfallCallback;

/**
 * Built with a kind, it holds a Handler on the main looper in a. Built for a banner ad, it forwards
 * the banner's load result to the waterfall callback, reporting the banner ad it was built with.
 */
public final class g0 {
    public final Object a;
    public final Object b;
    public final Object c;

    public g0(int kind) {
        this.a = new Handler(Looper.getMainLooper());
        this.b = null;
        this.c = null;
    }

    public g0(com.unity3d.mediation.n0 bannerAd, WaterfallCallback callback, a bannerAdapter) {
        this.a = bannerAd;
        this.b = callback;
        this.c = bannerAdapter;
    }

    public void onAdLoaded() {
        ((WaterfallCallback) b).onAdLoaded(c);
    }

    public void onLoadFailed(AdapterLoadError errorCode, String message) {
        ((WaterfallCallback) b).onAdFailedToLoad(errorCode, message);
    }
}
