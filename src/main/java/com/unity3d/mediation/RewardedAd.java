package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdUnit;

import java.util.concurrent.atomic.AtomicReference;

/** A rewarded ad of one ad unit, sharing the ad unit's state. */
public class RewardedAd {
    public final AtomicReference<AdState> stateHolder;

    public RewardedAd(AdUnit adUnit) {
        this.stateHolder = adUnit.adState;
    }
}
