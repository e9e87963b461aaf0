/*
 * Adapts a rewarded adapter's load listener to a WaterfallCallback. Success reports the adapter's
 * RewardedAd given at construction, and failure forwards the error code and message unchanged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.WaterfallCallback;

/**
 * Forwards rewarded load results to a WaterfallCallback.
 */
public class WaterfallRewardedCallback implements MediationRewardedLoadListener {

    public final WaterfallCallback waterfallCallback;

    /**
     * This is the adapter-side RewardedAd from the mediationadapter package, not
     * com.unity3d.mediation.RewardedAd.
     */
    public final RewardedAd rewardedAdapter;

    public WaterfallRewardedCallback(WaterfallCallback waterfallCallback, RewardedAd rewardedAdapter) {
        this.waterfallCallback = waterfallCallback;
        this.rewardedAdapter = rewardedAdapter;
    }

    @Override
    public void onLoadFailed(AdapterLoadError errorCode, String message) {
        waterfallCallback.onAdFailedToLoad(errorCode, message);
    }

    @Override
    public void onAdLoaded() {
        waterfallCallback.onAdLoaded(rewardedAdapter);
    }
}
