/*
 * An InterstitialAd with no further members; load, show and getInstanceId come from MediationAd.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

public interface MediationInterstitialAd extends InterstitialAd {
}
