package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.admobadapter.admob.AdMobReward;

/** Receives the reward an ad network grants for a watched rewarded ad. */
public interface RewardListener {
    void onUserRewarded(AdMobReward reward);
}
