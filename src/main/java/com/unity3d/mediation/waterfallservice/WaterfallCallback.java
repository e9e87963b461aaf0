package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/** Result of one line item's load. */
public interface WaterfallCallback<T> {
    void onAdLoaded(T ad);

    void onAdFailedToLoad(AdapterLoadError errorCode, String message);
}
