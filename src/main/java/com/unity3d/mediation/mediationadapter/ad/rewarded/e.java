package com.unity3d.mediation.mediationadapter.ad.rewarded;

/** Receives the reward an ad network grants for a watched rewarded ad. */
public interface e {
    void c(com.unity3d.mediation.admobadapter.admob.g.b reward);
}
