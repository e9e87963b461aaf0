/*
 * Reports a rewarded load: onAdLoaded on success, or onLoadFailed with an AdapterLoadError and a
 * message.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.MediationLoadListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

public interface MediationRewardedLoadListener extends MediationLoadListener {
    void onAdLoaded();

    void onLoadFailed(AdapterLoadError errorCode, String message);
}
