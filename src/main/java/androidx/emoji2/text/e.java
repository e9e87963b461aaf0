package androidx.emoji2.text;

import com.unity3d.mediation.InterstitialAdEventSource;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/** Tells the app's show listener that the interstitial failed to show. */
public final class e implements Runnable {
    public final InterstitialAdEventSource source;
    public final AdapterShowError error;
    public final String message;

    public e(InterstitialAdEventSource source, AdapterShowError error, String message) {
        this.source = source;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        source.showListener.onInterstitialFailedShow(source.ad, error, message);
    }
}
