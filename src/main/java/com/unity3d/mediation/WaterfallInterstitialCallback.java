/*
 * Passes an interstitial adapter's load events to the waterfall callback. A failure forwards its
 * error code and message unchanged, and a success reports the interstitial ad given at
 * construction.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.WaterfallCallback;

public class WaterfallInterstitialCallback implements InterstitialAdLoadListener {

    public final WaterfallCallback waterfallCallback;

    /**
     * Handed to the waterfall on success, so it must be the ad whose load this listener watches.
     */
    public final InterstitialAd interstitialAdapter;

    public WaterfallInterstitialCallback(
            WaterfallCallback waterfallCallback,
            InterstitialAd interstitialAdapter) {
        this.waterfallCallback = waterfallCallback;
        this.interstitialAdapter = interstitialAdapter;
    }

    @Override
    public void onLoadFailed(AdapterLoadError errorCode, String message) {
        waterfallCallback.onAdFailedToLoad(errorCode, message);
    }

    @Override
    public void onAdLoaded() {
        waterfallCallback.onAdLoaded(interstitialAdapter);
    }
}
