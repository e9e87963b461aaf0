/*
 * Turns each tracking call into one diagnostic upload. Every track method passes its event name, a
 * game id slot, the ad unit id and alternating attribute names and values to send. send fills a
 * DiagnosticEvent builder with the session id and SDK version, flattens the attributes through
 * put, and posts the serialized bytes asynchronously to the diagnostics host under
 * /v2/diagnostics. Each post goes straight through httpClient.postAsync with one shared callback
 * and no RetryManager, so this class never repeats a failed upload. The host is looked up in
 * hostnameConfig at every send, not fixed at construction.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.HostnameConfig;
import com.unity3d.mediation.HostnameProvider;
import com.unity3d.mediation.InitializationState;
import com.unity3d.mediation.SessionProvider;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.MediationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterTokenError;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.EventResult;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import java.util.Map;
import java.util.Objects;

/**
 * Posts every diagnostic as a TrackingEvents.DiagnosticEvent to the diagnostics host, named after
 * the method that reported it. Arguments that are null are left out of the event.
 */
public class DefaultTrackingEventLogger implements TrackingEventLogger {

    public final HostnameConfig hostnameConfig;
    public final HttpTrackingClient httpClient;
    /**
     * sessionId is read at each send, so every event carries the session current when it is
     * tracked.
     */
    public final SessionProvider sessionProvider;
    public final DeviceInfoProvider deviceInfo;
    /**
     * One LoggingCallback instance shared by every post from this logger.
     */
    public final TrackingClient.Callback callback = new LoggingCallback("diagnostic event");

    /**
     * Only stores its collaborators; nothing is sent until a track method runs.
     */
    public DefaultTrackingEventLogger(HostnameConfig hostnameConfig, HttpTrackingClient httpClient,
                                      SessionProvider sessionProvider, DeviceInfoProvider deviceInfo) {
        this.hostnameConfig = hostnameConfig;
        this.httpClient = httpClient;
        this.sessionProvider = sessionProvider;
        this.deviceInfo = deviceInfo;
    }

    /**
     * attributes holds names and values in turn. A map or EventParams value adds all its entries
     * under their own names.
     */
    public final void send(String name, String gameId, String adUnitId, Object... attributes) {
        // A null gameId or adUnitId becomes an empty string here, unlike attributes, which are
        // dropped when null.
        TrackingEvents.DiagnosticEvent.Builder event = TrackingEvents.DiagnosticEvent.newBuilder()
                .setName(name)
                .setSessionId(sessionProvider.sessionId)
                .setSdkVersion(deviceInfo.getSdkVersion())
                .setGameId(Objects.toString(gameId, ""))
                .setAdUnitId(Objects.toString(adUnitId, ""));
        // Steps over name/value pairs; with an odd count the last name has no value and is
        // skipped, e.g. five entries give pairs 0-1 and 2-3 while entry 4 is ignored.
        for (int n = 0; n + 1 < attributes.length; n += 2) {
            // Each name must be a String or null, since the cast throws ClassCastException for any
            // other type.
            put(event, (String) attributes[n], attributes[n + 1]);
        }
        // The URL is the DIAGNOSTICS hostname followed directly by /v2/diagnostics.
        httpClient.postAsync(event.build().toByteArray(),
                hostnameConfig.hostnames.get(HostnameProvider.Service.DIAGNOSTICS) + "/v2/diagnostics",
                callback);
    }

    /**
     * Flattens recursively: EventParams and maps ignore their own key and recurse once per entry,
     * so nested maps end up as leaf keys; a leaf is stored as value.toString() only when both key
     * and value are non-null.
     */
    public static void put(TrackingEvents.DiagnosticEvent.Builder event, String key, Object value) {
        // stringParams go in before intParams, and putAttributes replaces an existing key, so an
        // int entry overrides a string entry with the same name.
        if (value instanceof EventParams) {
            ((EventParams) value).stringParams.forEach((k, v) -> put(event, k, v));
            ((EventParams) value).intParams.forEach((k, v) -> put(event, k, v));
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((k, v) -> put(event, k == null ? null : k.toString(), v));
        } else if (key != null && value != null) {
            // Numbers and booleans arrive as text, e.g. progress 40 becomes "40" and cold start
            // true becomes "true".
            event.putAttributes(key, value.toString());
        }
    }

    /**
     * Sends only the ad unit id, with an empty game id and no attributes.
     */
    @Override
    public void trackSimpleEvent(String adUnitId) {
        send("simple_event", null, adUnitId);
    }

    /**
     * A null key leaves the event with no attributes at all.
     */
    @Override
    public void trackKeyEvent(String adUnitId, String key) {
        send("key_event", null, adUnitId, "key", key);
    }

    /**
     * Key and value travel as separate attributes named key and value, each dropped if null.
     */
    @Override
    public void trackTripleEvent(String adUnitId, String key, String value) {
        send("triple_event", null, adUnitId, "key", key, "value", value);
    }

    /**
     * The placementId fills the event's game id slot, as in every method here that takes one;
     * progress and endProgress are boxed ints sent as decimal text.
     */
    @Override
    public void trackLoadProgress(String placementId, String adUnitId, String requestId, String loadState,
                                  int progress, int endProgress) {
        send("load_progress", placementId, adUnitId, "request_id", requestId, "load_state", loadState,
                "progress", progress, "end_progress", endProgress);
    }

    /**
     * No game or ad unit id; the flag is sent as the text true or false.
     */
    @Override
    public void trackBooleanState(boolean isColdStart) {
        send("boolean_state", null, null, "cold_start", isColdStart);
    }

    /**
     * Same attribute names as trackTripleEvent, but with no ad unit id.
     */
    @Override
    public void trackKeyValueEvent(String key, String value) {
        send("key_value_event", null, null, "key", key, "value", value);
    }

    /**
     * adNetwork is stored through its toString, and a null crashId or message is simply omitted.
     */
    @Override
    public void trackAdapterEvent(String adUnitId, String subEvent, String requestId, AdNetwork adNetwork,
                                  String crashId, String message) {
        send("adapter_event", null, adUnitId, "sub_event", subEvent, "request_id", requestId,
                "ad_network", adNetwork, "crash_id", crashId, "message", message);
    }

    /**
     * result, usageType and error are stored as their toString text; a null error or message drops
     * only that attribute.
     */
    @Override
    public void trackMediationError(String adUnitId, EventResult result, String placementId, String requestId,
                                    String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType,
                                    MediationError error, String message) {
        send("mediation_error", placementId, adUnitId, "result", result, "request_id", requestId,
                "line_item_id", lineItemId, "ad_network", adNetwork, "usage_type", usageType,
                "error", error, "message", message);
    }

    /**
     * The null name before eventParams does no harm: put checks for EventParams before it looks at
     * the key, so the entries land under their own names, and a null eventParams adds nothing.
     */
    @Override
    public void trackRequestAdState(String placementId, String adUnitId, String requestId, String lineItemId,
                                    Enums.UsageType usageType, AdNetwork adNetwork, AdState adState,
                                    EventParams eventParams) {
        send("request_ad_state", placementId, adUnitId, "request_id", requestId, "line_item_id", lineItemId,
                "usage_type", usageType, "ad_network", adNetwork, "ad_state", adState, null, eventParams);
    }

    /**
     * Same attribute layout as trackMediationError, with the AdapterError's toString under error.
     */
    @Override
    public void trackAdapterError(String adUnitId, EventResult result, String placementId, String requestId,
                                  String lineItemId, AdNetwork adNetwork, Enums.UsageType usageType,
                                  AdapterError error, String message) {
        send("adapter_error", placementId, adUnitId, "result", result, "request_id", requestId,
                "line_item_id", lineItemId, "ad_network", adNetwork, "usage_type", usageType,
                "error", error, "message", message);
    }

    /**
     * Like trackRequestAdState, without request or line item ids.
     */
    @Override
    public void trackAdState(String placementId, String adUnitId, AdNetwork adNetwork,
                             Enums.UsageType usageType, AdState adState, EventParams eventParams) {
        send("ad_state", placementId, adUnitId, "ad_network", adNetwork, "usage_type", usageType,
                "ad_state", adState, null, eventParams);
    }

    /**
     * The class is sent by its fully qualified getName, e.g. java.lang.String, and a null clazz
     * omits the attribute.
     */
    @Override
    public void trackClassEvent(String eventData, Class<?> clazz, String placementId, String adUnitId,
                                AdNetwork adNetwork) {
        send("class_event", placementId, adUnitId, "event_data", eventData,
                "class", clazz == null ? null : clazz.getName(), "ad_network", adNetwork);
    }

    /**
     * index goes out as decimal text under the attribute index.
     */
    @Override
    public void trackLoadStep(String placementId, String adUnitId, String requestId, String step, int index) {
        send("load_step", placementId, adUnitId, "request_id", requestId, "step", step, "index", index);
    }

    /**
     * EventParams entries are added last, so an entry named result, error or time_ms replaces the
     * value set from the arguments; time_ms is the long as text, e.g. 1500 gives "1500".
     */
    @Override
    public void trackLineItemResult(String placementId, String adUnitId, EventResult result, String requestId,
                                    String lineItemId, AdNetwork adNetwork, AdapterLoadError error,
                                    String message, long timeInMs, EventParams eventParams) {
        send("line_item_result", placementId, adUnitId, "result", result, "request_id", requestId,
                "line_item_id", lineItemId, "ad_network", adNetwork, "error", error, "message", message,
                "time_ms", timeInMs, null, eventParams);
    }

    /**
     * count 0 is still sent as "0", since only null values are dropped.
     */
    @Override
    public void trackCount(String placementId, String adUnitId, String eventName, int count) {
        send("count", placementId, adUnitId, "event_name", eventName, "count", count);
    }

    /**
     * Every params entry is added after time_ms, so a params key time_ms overrides the measured
     * time.
     */
    @Override
    public void trackMapEvent(String placementId, String adUnitId, AdNetwork adNetwork,
                              Map<String, String> params, long timeInMs) {
        send("map_event", placementId, adUnitId, "ad_network", adNetwork, "time_ms", timeInMs, null, params);
    }

    /**
     * Same ordering rule as trackLineItemResult: eventParams entries can overwrite earlier
     * attributes with equal names.
     */
    @Override
    public void trackLoadTiming(String adUnitId, EventResult result, String placementId, String requestId,
                                AdNetwork adNetwork, String lineItemId, Enums.UsageType usageType,
                                long timeInMs, EventParams eventParams) {
        send("load_timing", placementId, adUnitId, "result", result, "request_id", requestId,
                "ad_network", adNetwork, "line_item_id", lineItemId, "usage_type", usageType,
                "time_ms", timeInMs, null, eventParams);
    }

    /**
     * Carries no result or time; the message and eventParams are the payload.
     */
    @Override
    public void trackBidEvent(String placementId, String adUnitId, String requestId, AdNetwork adNetwork,
                              Enums.UsageType usageType, String message, EventParams eventParams) {
        send("bid_event", placementId, adUnitId, "request_id", requestId, "ad_network", adNetwork,
                "usage_type", usageType, "message", message, null, eventParams);
    }

    /**
     * Same as trackLoadTiming, without line item id or eventParams.
     */
    @Override
    public void trackRequestTiming(String adUnitId, EventResult result, String placementId, String requestId,
                                   AdNetwork adNetwork, Enums.UsageType usageType, long timeInMs) {
        send("request_timing", placementId, adUnitId, "result", result, "request_id", requestId,
                "ad_network", adNetwork, "usage_type", usageType, "time_ms", timeInMs);
    }

    /**
     * The params map comes last, after the initialization error and message, and can replace them.
     */
    @Override
    public void trackAdFailure(String placementId, String adUnitId, AdNetwork adNetwork,
                               Map<String, String> params, long timeInMs, String message,
                               AdapterInitializationError error) {
        send("ad_failure", placementId, adUnitId, "ad_network", adNetwork, "time_ms", timeInMs,
                "message", message, "error", error, null, params);
    }

    /**
     * Attaches only the ad network, the usage type and the caller's params entries.
     */
    @Override
    public void trackOptionalParams(String placementId, String adUnitId, AdNetwork adNetwork,
                                    Map<String, String> params, Enums.UsageType usageType) {
        send("optional_params", placementId, adUnitId, "ad_network", adNetwork, "usage_type", usageType,
                null, params);
    }

    /**
     * loadError is a LoadError, stored through its toString under error.
     */
    @Override
    public void trackLoadResult(String adUnitId, EventResult result, String placementId, String requestId,
                                LoadError loadError, long timeInMs, EventParams eventParams) {
        send("load_result", placementId, adUnitId, "result", result, "request_id", requestId,
                "error", loadError, "time_ms", timeInMs, null, eventParams);
    }

    /**
     * Like trackLoadStep, plus an optional message that is omitted when null.
     */
    @Override
    public void trackWaterfallStep(String placementId, String adUnitId, String requestId, String step,
                                   String message, int index) {
        send("waterfall_step", placementId, adUnitId, "request_id", requestId, "step", step,
                "message", message, "index", index);
    }

    /**
     * Takes no placement, so the game id slot is sent empty.
     */
    @Override
    public void trackInitResult(String adUnitId, EventResult result, String message, EventParams eventParams) {
        send("init_result", null, adUnitId, "result", result, "message", message, null, eventParams);
    }

    /**
     * Like trackRequestAdState, without the line item id.
     */
    @Override
    public void trackAdStateChange(String placementId, String adUnitId, String requestId, AdNetwork adNetwork,
                                   Enums.UsageType usageType, AdState adState, EventParams eventParams) {
        send("ad_state_change", placementId, adUnitId, "request_id", requestId, "ad_network", adNetwork,
                "usage_type", usageType, "ad_state", adState, null, eventParams);
    }

    /**
     * The long time goes under time_ms and the metric under initialization_state.
     */
    @Override
    public void trackMetricLong(String placementId, String adUnitId, AdNetwork adNetwork, long time,
                                InitializationState metric) {
        send("metric_long", placementId, adUnitId, "ad_network", adNetwork, "time_ms", time,
                "initialization_state", metric);
    }

    /**
     * Combines an initialization state with a token error; a null error omits the error attribute.
     */
    @Override
    public void trackNetworkError(String placementId, String adUnitId, AdNetwork adNetwork,
                                  InitializationState metric, AdapterTokenError error, String message,
                                  long timeInMs) {
        send("network_error", placementId, adUnitId, "ad_network", adNetwork, "initialization_state", metric,
                "error", error, "message", message, "time_ms", timeInMs);
    }

    /**
     * Minimal ad state event: request id, state and optional eventParams.
     */
    @Override
    public void trackAdEvent(String placementId, String adUnitId, String requestId, AdState adState,
                             EventParams eventParams) {
        send("ad_event", placementId, adUnitId, "request_id", requestId, "ad_state", adState, null, eventParams);
    }

    /**
     * Same layout as trackInitResult, under the name init_step.
     */
    @Override
    public void trackInitStep(String adUnitId, EventResult result, String message, EventParams eventParams) {
        send("init_step", null, adUnitId, "result", result, "message", message, null, eventParams);
    }

    /**
     * Takes a real game id rather than a placement id; httpCode is sent as text, e.g. 404 gives
     * "404".
     */
    @Override
    public void trackRequestFailure(String gameId, String adUnitId, String url, int httpCode) {
        send("request_failure", gameId, adUnitId, "url", url, "http_code", httpCode);
    }

    /**
     * Carries only the game id and the ad unit id.
     */
    @Override
    public void trackInvalidResponse(String gameId, String adUnitId) {
        send("invalid_response", gameId, adUnitId);
    }

    /**
     * Same attributes as trackMapEvent, under a different event name.
     */
    @Override
    public void trackInitializationSuccess(String placementId, String adUnitId, AdNetwork adNetwork,
                                           Map<String, String> params, long timeInMs) {
        send("initialization_success", placementId, adUnitId, "ad_network", adNetwork, "time_ms", timeInMs,
                null, params);
    }

    /**
     * Same attributes as trackAdFailure, under a different event name.
     */
    @Override
    public void trackInitializationFailure(String placementId, String adUnitId, AdNetwork adNetwork,
                                           Map<String, String> params, long timeInMs, String message,
                                           AdapterInitializationError error) {
        send("initialization_failure", placementId, adUnitId, "ad_network", adNetwork, "time_ms", timeInMs,
                "message", message, "error", error, null, params);
    }

    /**
     * adapterVersion, adUnitFormat and trackingData go out as adapter_version, ad_unit_format and
     * tracking_info.
     */
    @Override
    public void trackShowFailure(String adapterVersion, AdUnitFormat adUnitFormat, String adUnitId,
                                 String trackingData, String placementId, MediationAdapter adapter,
                                 Enums.UsageType usageType, AdapterShowError error, String message) {
        send("show_failure", placementId, adUnitId, "adapter_version", adapterVersion,
                "ad_unit_format", adUnitFormat, "tracking_info", trackingData, "usage_type", usageType,
                "error", error, "message", message);
    }

    /**
     * The ad unit id slot is sent empty, and networkName, a plain string, fills ad_network; extras
     * entries come last and can replace those attributes.
     */
    @Override
    public void trackBannerDiagnostics(String adapterVersion, AdUnitFormat adUnitFormat, String networkName,
                                       MediationAdapter adapter, Enums.UsageType usageType, String placementId,
                                       Map<String, String> extras) {
        send("banner_diagnostics", placementId, null, "adapter_version", adapterVersion,
                "ad_unit_format", adUnitFormat, "ad_network", networkName, "usage_type", usageType,
                null, extras);
    }
}
