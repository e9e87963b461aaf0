/*
 * Marks a MediationAd as rewarded; it adds no methods of its own.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.MediationAd;

public interface RewardedAd extends MediationAd {
}
