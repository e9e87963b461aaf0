/*
 * Declares the SDK's tracking events: one at initialization start, keyed by game and installation,
 * then show, impression, click and close for a loaded ad. The four ad events take the same nine
 * parameters in the same order, so a caller can pass one set of values to each in turn.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.MediationAdapter;

/** Sends the SDK's tracking events. */
public interface TrackingSender {
    void trackInitializationStart(String gameId, String installationId);

    /**
     * trackingInfo is the TrackingInfo holding the data string for this ad; loadAttempt is a plain
     * count that the caller supplies.
     */
    void trackShow(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                   String adapterVersion, String adUnitId, String auctionId,
                   Enums.UsageType usageType, String installationId, int loadAttempt);

    void trackImpression(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                         String adapterVersion, String adUnitId, String auctionId,
                         Enums.UsageType usageType, String installationId, int loadAttempt);

    void trackClick(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                    String adapterVersion, String adUnitId, String auctionId,
                    Enums.UsageType usageType, String installationId, int loadAttempt);

    void trackClose(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                    String adapterVersion, String adUnitId, String auctionId,
                    Enums.UsageType usageType, String installationId, int loadAttempt);
}
