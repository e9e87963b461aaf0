/*
 * Declares the diagnostic events an adapter layer reports: the outcome and duration of an
 * adapter's initialization, a failed show, and extra banner details. Only the contract is given
 * here, so how and where each event is sent is up to the implementation.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;

import java.util.Map;

/** Reports adapter initialization, show failures and banner diagnostics. */
public interface DiagnosticsTracker {
    /**
     * The success and failure variants share their first five parameters, so a caller can collect
     * that context once and, on failure, add only the message and the AdapterInitializationError.
     */
    void trackInitializationSuccess(String placementId,
                                    String adUnitId,
                                    AdNetwork adNetwork,
                                    Map<String, String> params,
                                    long timeInMs);

    void trackInitializationFailure(String placementId,
                                    String adUnitId,
                                    AdNetwork adNetwork,
                                    Map<String, String> params,
                                    long timeInMs,
                                    String message,
                                    AdapterInitializationError error);

    /**
     * A show failure is keyed by ad unit, placement and tracking data rather than by AdNetwork,
     * and it takes the adapter instance as well as its version string.
     */
    void trackShowFailure(String adapterVersion,
                          AdUnitFormat adUnitFormat,
                          String adUnitId,
                          String trackingData,
                          String placementId,
                          MediationAdapter adapter,
                          Enums.UsageType usageType,
                          AdapterShowError error,
                          String message);

    /**
     * Unlike a show failure, banner diagnostics carry a network name string and a free-form extras
     * map instead of an error and a message.
     */
    void trackBannerDiagnostics(String adapterVersion,
                                AdUnitFormat adUnitFormat,
                                String networkName,
                                MediationAdapter adapter,
                                Enums.UsageType usageType,
                                String placementId,
                                Map<String, String> extras);
}
