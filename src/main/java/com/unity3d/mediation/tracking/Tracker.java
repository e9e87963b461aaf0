package com.unity3d.mediation.tracking;

/** Reports failed requests to the instantiation service. */
public interface Tracker {
    void trackRequestFailure(String gameId, String adUnitId, String url, int httpCode);

    void trackInvalidResponse(String gameId, String adUnitId);
}
