package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/** The app's listener for the show of an interstitial ad; called on the UI thread. */
public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd interstitialAd);

    void onInterstitialClicked(InterstitialAd interstitialAd);

    void onInterstitialClosed(InterstitialAd interstitialAd);

    void onInterstitialFailedShow(InterstitialAd interstitialAd, AdapterShowError error, String msg);
}
