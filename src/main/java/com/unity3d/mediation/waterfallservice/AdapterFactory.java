package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Creates the waterfall adapter of one ad format for a line item's ad network. */
public interface AdapterFactory<T> {
    WaterfallAdapter<T> createAdapter(AdNetwork network) throws IllegalArgumentException;

    Class<?> getAdapterClass();
}
