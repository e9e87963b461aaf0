/*
 * Lets the mediation layer get rewarded ads from an adapter, given a context and parameters.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;

/** Builds an ad network's rewarded ads. */
public interface RewardedAdAdapter {
    /**
     * Returns the general MediationAd type, so callers use load and show without a cast.
     */
    MediationAd createAd(Context context, AdapterParameters adapterParams);
}
