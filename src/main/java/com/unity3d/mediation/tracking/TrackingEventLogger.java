/*
 * Declares tracking calls on top of the Tracker and DiagnosticsTracker contracts it extends. No
 * behavior is defined here, so what each call records depends on the implementing class. The
 * methods differ mainly in parameter shape: most take an ad unit id, many add a placement id,
 * request id, AdNetwork and usage type, and several carry an EventResult, a duration in
 * milliseconds and an EventParams holder. Many neighboring parameters are Strings in differing
 * orders, so a swapped argument still compiles.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.MediationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterTokenError;
import com.unity3d.mediation.tracking.v2.proto.EventResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Interface for tracking events.
 *
 */
public interface TrackingEventLogger extends Tracker, DiagnosticsTracker {
    /**
     * The three simple variants take one, two and three Strings; only the ad unit id is shared
     * among them.
     */
    void trackSimpleEvent(String adUnitId);

    void trackKeyEvent(String adUnitId, String key);

    void trackTripleEvent(String adUnitId, String key, String value);

    /**
     * progress and endProgress are plain ints, and this signature enforces no relation between
     * them.
     */
    void trackLoadProgress(String placementId, String adUnitId, String requestId, String loadState, int progress, int endProgress);

    void trackBooleanState(boolean isColdStart);

    /**
     * Unlike most methods here, takes no ad unit id, placement id or network.
     */
    void trackKeyValueEvent(String key, String value);

    void trackAdapterEvent(String adUnitId, String subEvent, String requestId, AdNetwork adNetwork, String crashId, String message);

    /**
     * trackAdapterError takes the same parameters in the same order, differing only in the error
     * type: MediationError here, AdapterError there.
     */
    void trackMediationError(String adUnitId,
                             EventResult result,
                             String placementId,
                             String requestId,
                             String lineItemId,
                             AdNetwork adNetwork,
                             Enums.UsageType usageType,
                             MediationError error,
                             String message);

    /**
     * Puts placementId first and usageType before adNetwork. trackAdStateChange orders adNetwork
     * before usageType and has no lineItemId.
     */
    void trackRequestAdState(String placementId,
                             String adUnitId,
                             String requestId,
                             String lineItemId,
                             Enums.UsageType usageType,
                             AdNetwork adNetwork,
                             AdState adState,
                             EventParams eventParams);

    void trackAdapterError(String adUnitId,
                           EventResult result,
                           String placementId,
                           String requestId,
                           String lineItemId,
                           AdNetwork adNetwork,
                           Enums.UsageType usageType,
                           AdapterError error,
                           String message);

    void trackAdState(String placementId,
                      String adUnitId,
                      AdNetwork adNetwork,
                      Enums.UsageType usageType,
                      AdState adState,
                      EventParams eventParams);

    /**
     * Takes the Class object itself, not a name string.
     */
    void trackClassEvent(String eventData, Class<?> clazz, String placementId, String adUnitId, AdNetwork adNetwork);

    void trackLoadStep(String placementId, String adUnitId, String requestId, String step, int index);

    /**
     * Starts with placementId then adUnitId, the reverse of trackLoadResult and trackLoadTiming.
     * Both are Strings, so swapping them compiles.
     */
    void trackLineItemResult(String placementId,
                             String adUnitId,
                             EventResult result,
                             String requestId,
                             String lineItemId,
                             AdNetwork adNetwork,
                             AdapterLoadError error,
                             String message,
                             long timeInMs,
                             EventParams eventParams);

    void trackCount(String placementId, String adUnitId, String eventName, int count);

    /**
     * trackMapEvent, trackAdFailure and trackOptionalParams take a plain Map of String params
     * rather than an EventParams holder.
     */
    void trackMapEvent(String placementId,
                       String adUnitId,
                       AdNetwork adNetwork,
                       Map<String, String> params,
                       long timeInMs);

    /**
     * Here lineItemId follows adNetwork, while trackMediationError and trackAdapterError place it
     * before adNetwork.
     */
    void trackLoadTiming(String adUnitId,
                         EventResult result,
                         String placementId,
                         String requestId,
                         AdNetwork adNetwork,
                         String lineItemId,
                         Enums.UsageType usageType,
                         long timeInMs,
                         EventParams eventParams);

    void trackBidEvent(String placementId,
                       String adUnitId,
                       String requestId,
                       AdNetwork adNetwork,
                       Enums.UsageType usageType,
                       String message,
                       EventParams eventParams);

    /**
     * Same leading order as trackLoadTiming but without lineItemId or EventParams.
     */
    void trackRequestTiming(String adUnitId,
                            EventResult result,
                            String placementId,
                            String requestId,
                            AdNetwork adNetwork,
                            Enums.UsageType usageType,
                            long timeInMs);

    /**
     * Takes an AdapterInitializationError, while trackNetworkError takes an AdapterTokenError
     * along with an InitializationState.
     */
    void trackAdFailure(String placementId,
                        String adUnitId,
                        AdNetwork adNetwork,
                        Map<String, String> params,
                        long timeInMs,
                        String message,
                        AdapterInitializationError error);

    void trackOptionalParams(String placementId,
                             String adUnitId,
                             AdNetwork adNetwork,
                             Map<String, String> params,
                             Enums.UsageType usageType);

    void trackLoadResult(String adUnitId,
                         EventResult result,
                         String placementId,
                         String requestId,
                         LoadError loadError,
                         long timeInMs,
                         EventParams eventParams);

    /**
     * Like trackLoadStep, but with a message between the step name and the index.
     */
    void trackWaterfallStep(String placementId, String adUnitId, String requestId, String step, String message, int index);

    /**
     * trackInitStep has the identical signature, so only the method chosen distinguishes the two
     * calls.
     */
    void trackInitResult(String adUnitId, EventResult result, String message, EventParams eventParams);

    void trackAdStateChange(String placementId,
                            String adUnitId,
                            String requestId,
                            AdNetwork adNetwork,
                            Enums.UsageType usageType,
                            AdState adState,
                            EventParams eventParams);

    /**
     * The parameter is named time rather than timeInMs, so this signature does not fix its unit.
     */
    void trackMetricLong(String placementId,
                         String adUnitId,
                         AdNetwork adNetwork,
                         long time,
                         InitializationState metric);

    void trackNetworkError(String placementId,
                           String adUnitId,
                           AdNetwork adNetwork,
                           InitializationState metric,
                           AdapterTokenError error,
                           String message,
                           long timeInMs);

    /**
     * The smallest ad-state variant: no network, usage type or line item id.
     */
    void trackAdEvent(String placementId, String adUnitId, String requestId, AdState adState, EventParams eventParams);

    void trackInitStep(String adUnitId, EventResult result, String message, EventParams eventParams);

    /** Extra string and integer parameters attached to a tracked event. */
    class EventParams {
        /**
         * Final only as a reference. The map itself is a mutable HashMap, so entries are added
         * after construction, and it accepts null keys and values.
         */
        public final Map<String, String> stringParams;
        public final Map<String, Integer> intParams;

        /**
         * Each instance gets its own two empty maps, so holders never share entries.
         */
        public EventParams() {
            this.stringParams = new HashMap<>();
            this.intParams = new HashMap<>();
        }
    }
}
