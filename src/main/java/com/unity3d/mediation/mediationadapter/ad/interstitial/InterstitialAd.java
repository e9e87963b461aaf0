/*
 * Marks a MediationAd as an interstitial; it adds no methods of its own.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import com.unity3d.mediation.mediationadapter.ad.MediationAd;

public interface InterstitialAd extends MediationAd {
}
