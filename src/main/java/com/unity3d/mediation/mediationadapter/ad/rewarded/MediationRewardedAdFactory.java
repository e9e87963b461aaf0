/*
 * A RewardedAdAdapter with no further members, so createAd is its only method.
 */
package com.unity3d.mediation.mediationadapter.ad.rewarded;

public interface MediationRewardedAdFactory extends RewardedAdAdapter {
}
