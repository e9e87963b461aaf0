/*
 * Holds everything a waterfall load needs, so the load can wait for initialization and then run
 * later. WaterfallAdLoader reads these fields and uses onLoadFailed to end a load that did not
 * succeed.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadData;
import com.unity3d.mediation.errors.LoadError;

/** What a requested load needs, kept while the load waits for initialization. */
public final class WaterfallLoadData implements AdLoadData {
    public final LoadCallback loadCallback;
    /**
     * A raw AdObjectData, so the loader must pass it along without knowing its type parameter.
     */
    public final AdObjectData data;
    public final String placementId;
    public final int waitMillis;

    public WaterfallLoadData(LoadCallback loadCallback, AdObjectData data, String placementId, int waitMillis) {
        this.loadCallback = loadCallback;
        this.data = data;
        this.placementId = placementId;
        this.waitMillis = waitMillis;
    }

    public void onLoadFailed(LoadError loadError, String reason) {
        // This only forwards to the caller's callback, so failures reach the caller on whichever
        // thread calls this method.
        loadCallback.onLoadFailed(loadError, reason);
    }
}
