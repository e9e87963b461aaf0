/*
 * A RewardedAd with no further members; load, show and getInstanceId come from MediationAd.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface MediationRewardedAd extends RewardedAd {
}
