package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdUnit;

import java.util.concurrent.atomic.AtomicReference;

/** An interstitial ad of one ad unit, sharing the ad unit's state. */
public class InterstitialAd {
    public final AtomicReference<AdState> stateHolder;

    public InterstitialAd(AdUnit adUnit) {
        this.stateHolder = adUnit.adState;
    }
}
