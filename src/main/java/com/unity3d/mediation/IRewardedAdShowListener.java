package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/** The app's listener for the show of a rewarded ad; called on the UI thread. */
public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd rewardedAd);

    void onRewardedClicked(RewardedAd rewardedAd);

    void onRewardedClosed(RewardedAd rewardedAd);

    void onRewardedFailedShow(RewardedAd rewardedAd, AdapterShowError error, String msg);
}
