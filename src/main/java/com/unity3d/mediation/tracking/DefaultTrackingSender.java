/*
 * Builds protobuf tracking events and hands their upload to the RetryManager. trackShow,
 * trackImpression, trackClick and trackClose each funnel into trackAdUnitEvent with their own
 * EventType, while trackInitializationStart builds an InitializationEvent. Both paths wrap the
 * builder and its URL in an EventUploadFunction and call sendWithRetries with FINAL_RESULT.
 * Session id and SDK version are read at build time, so each event carries the values current when
 * it is tracked, and RetryManager decides on any later attempts, which it schedules on its own
 * scheduler thread.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.HostnameConfig;
import com.unity3d.mediation.HostnameProvider;
import com.unity3d.mediation.SessionProvider;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import java.util.Objects;

/**
 * Posts each tracking event to the tracking host through the RetryManager. The caller's callback
 * only logs the final outcome.
 */
public class DefaultTrackingSender implements TrackingSender {

    public final HostnameConfig hostnameConfig;
    public final SessionProvider sessionProvider;
    public final TrackingClient trackingClient;
    public final TrackingEventLogger trackingReporter;
    public final DeviceInfoProvider deviceInfo;
    public final RetryManager retryManager;
    /**
     * One LoggingCallback shared by every upload; with FINAL_RESULT it hears each event's outcome
     * once rather than once per attempt.
     */
    public final TrackingClient.Callback callback = new LoggingCallback("tracking event");

    /**
     * Keeps the given HttpTrackingClient under the wider TrackingClient type.
     */
    public DefaultTrackingSender(HostnameConfig hostnameConfig,
                                 SessionProvider sessionProvider,
                                 HttpTrackingClient trackingClient,
                                 TrackingEventLogger trackingReporter,
                                 DeviceInfoProvider deviceInfo,
                                 RetryManager retryManager) {
        this.hostnameConfig = hostnameConfig;
        this.sessionProvider = sessionProvider;
        this.trackingClient = trackingClient;
        this.trackingReporter = trackingReporter;
        this.deviceInfo = deviceInfo;
        this.retryManager = retryManager;
    }

    /**
     * Appends route to the TRACKING hostname with no separator added; both routes used here begin
     * with a slash.
     */
    public final String getUrl(String route) {
        return hostnameConfig.hostnames.get(HostnameProvider.Service.TRACKING) + route;
    }

    /**
     * Only this event sets the app version; ad unit events leave it out.
     */
    @Override
    public void trackInitializationStart(String gameId, String installationId) {
        TrackingEvents.InitializationEvent.Builder event = TrackingEvents.InitializationEvent.newBuilder()
                .setGameId(Objects.toString(gameId, ""))
                .setInstallationId(Objects.toString(installationId, ""))
                .setSessionId(sessionProvider.sessionId)
                .setSdkVersion(deviceInfo.getSdkVersion())
                .setAppVersion(deviceInfo.getAppVersion());
        String url = getUrl("/v2/initialization");
        // The URL also serves as the retry tag, so RetryManager's log lines name the endpoint; the
        // first attempt starts on the calling thread through RetryRunnable.run.
        retryManager.sendWithRetries(new EventUploadFunction(this, event, url), url, callback,
                RetryManager.CallbackFiringBehavior.FINAL_RESULT);
    }

    /**
     * Show, impression, click and close differ only in the EventType handed to trackAdUnitEvent.
     */
    @Override
    public void trackShow(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                          String adapterVersion, String adUnitId, String auctionId,
                          Enums.UsageType usageType, String installationId, int loadAttempt) {
        trackAdUnitEvent(TrackingEvents.AdUnitEvent.EventType.SHOW, placementId, trackingInfo,
                adapterVersion, adUnitId, auctionId, usageType, installationId, loadAttempt);
    }

    @Override
    public void trackImpression(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                                String adapterVersion, String adUnitId, String auctionId,
                                Enums.UsageType usageType, String installationId, int loadAttempt) {
        trackAdUnitEvent(TrackingEvents.AdUnitEvent.EventType.IMPRESSION, placementId, trackingInfo,
                adapterVersion, adUnitId, auctionId, usageType, installationId, loadAttempt);
    }

    @Override
    public void trackClick(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                           String adapterVersion, String adUnitId, String auctionId,
                           Enums.UsageType usageType, String installationId, int loadAttempt) {
        trackAdUnitEvent(TrackingEvents.AdUnitEvent.EventType.CLICK, placementId, trackingInfo,
                adapterVersion, adUnitId, auctionId, usageType, installationId, loadAttempt);
    }

    @Override
    public void trackClose(String placementId, MediationAdapter adapter, TrackingInfo trackingInfo,
                           String adapterVersion, String adUnitId, String auctionId,
                           Enums.UsageType usageType, String installationId, int loadAttempt) {
        trackAdUnitEvent(TrackingEvents.AdUnitEvent.EventType.CLOSE, placementId, trackingInfo,
                adapterVersion, adUnitId, auctionId, usageType, installationId, loadAttempt);
    }

    /** Null strings are sent empty and a null usage type is left unset. */
    public final void trackAdUnitEvent(TrackingEvents.AdUnitEvent.EventType type, String placementId,
                                       TrackingInfo trackingInfo, String adapterVersion,
                                       String adUnitId, String auctionId, Enums.UsageType usageType,
                                       String installationId, int loadAttempt) {
        // Tracking info collapses to empty both when trackingInfo is null and when its data is
        // null; loadAttempt is copied as given.
        TrackingEvents.AdUnitEvent.Builder event = TrackingEvents.AdUnitEvent.newBuilder()
                .setType(type)
                .setPlacementId(Objects.toString(placementId, ""))
                .setAdUnitId(Objects.toString(adUnitId, ""))
                .setAdapterVersion(Objects.toString(adapterVersion, ""))
                .setAuctionId(Objects.toString(auctionId, ""))
                .setInstallationId(Objects.toString(installationId, ""))
                .setLoadAttempt(loadAttempt)
                .setTrackingInfo(trackingInfo == null ? "" : Objects.toString(trackingInfo.getData(), ""))
                .setSessionId(sessionProvider.sessionId)
                .setSdkVersion(deviceInfo.getSdkVersion());
        // Guarded because generated protobuf setters throw NullPointerException on null.
        if (usageType != null) {
            event.setUsageType(usageType);
        }
        // Same retry path as trackInitializationStart, under the ad-unit route.
        String url = getUrl("/v2/ad-unit");
        retryManager.sendWithRetries(new EventUploadFunction(this, event, url), url, callback,
                RetryManager.CallbackFiringBehavior.FINAL_RESULT);
    }
}
