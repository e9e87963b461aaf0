package com.unity3d.mediation;

/**
 * A callback that is triggered to request loading the next ad in the waterfall.
 */
public interface WaterfallLoadCallback<A> {
    /**
     * Requests loading of an ad.
     *
     * @param request the load request
     * @param loadCallback the callback to trigger when loading succeeds or fails
     * @param data the ad object data
     * @param viewabilityStatus the tracking information
     * @param placementId the placement id
     */
    void requestLoad(com.unity3d.mediation.waterfallservice.LoadRequest request, LoadCallback loadCallback, AdObjectData<A> data, com.unity3d.mediation.tracking.TrackingInfo viewabilityStatus, String placementId, long bidFloor, int waitMillis);
}
