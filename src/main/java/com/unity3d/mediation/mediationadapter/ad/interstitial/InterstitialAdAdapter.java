/*
 * Lets the mediation layer get interstitial ads from an adapter, given a context and parameters.
 */
package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;

/** Builds an ad network's interstitial ads. */
public interface InterstitialAdAdapter {
    /**
     * Returns the general MediationAd type, so callers use load and show without a cast.
     */
    MediationAd createAd(Context context, AdapterParameters adapterParams);
}
