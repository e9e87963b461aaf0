package com.unity3d.mediation.waterfallservice;

import java.util.Map;

/** Loads one line item's ad with the line item's extras. */
public interface WaterfallAdapter<T> {
    void load(WaterfallCallback<T> callback, Map<String, String> extras);
}
