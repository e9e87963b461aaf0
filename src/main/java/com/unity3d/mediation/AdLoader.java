package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadData;

/** Starts a load once the SDK is initialized. */
public interface AdLoader {
    void loadAd(AdLoadData adData);
}
