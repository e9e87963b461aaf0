/*
 * Interstitial load listener with no members beyond onAdLoaded and onLoadFailed, which it
 * inherits.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

public interface InterstitialAdLoadListener extends MediationInterstitialLoadListener {
}
