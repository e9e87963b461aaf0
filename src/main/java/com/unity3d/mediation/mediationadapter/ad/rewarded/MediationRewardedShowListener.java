/*
 * Reports rewarded show events: onAdShown, or onShowFailed with an AdapterShowError and a message,
 * plus impression, click and close notifications.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.MediationShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public interface MediationRewardedShowListener extends MediationShowListener {
    void onAdShown();

    void onShowFailed(AdapterShowError errorCode, String message);

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();
}
