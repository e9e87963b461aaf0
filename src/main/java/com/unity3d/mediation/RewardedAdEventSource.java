/*
 * Receives one rewarded ad's show events from the network adapter and passes each of them on in
 * two ways. The app's IRewardedAdShowListener is always called through the activity's
 * runOnUiThread, either directly or through a RewardedEventTask built with this source and a code.
 * Tracking is sent afterwards on the adapter's calling thread, so a slow tracker never delays the
 * UI call. Closing the ad and failing to show it both reset the state that the RewardedAd shares
 * with its ad unit to UNLOADED.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.util.Date;
import java.util.UUID;

/**
 * Rewarded twin of InterstitialAdEventSource: listener calls are posted to the activity's UI
 * thread, tracking runs on the calling thread.
 */
public class RewardedAdEventSource implements MediationRewardedShowListener {
    /**
     * Each listener call goes through this activity's runOnUiThread, which runs the call at once
     * when the caller is already on the UI thread and otherwise queues it.
     */
    public final Activity activity;
    public final com.unity3d.mediation.tracking.TrackingInfo tracking;
    public final String adapterVersion;
    /**
     * A shared builder whose impression id and timestamp are refreshed for each bidding impression
     * before the listener task is posted.
     */
    public final ImpressionData.Builder impressionData;
    public final com.unity3d.mediation.mediationadapter.MediationAdapter adapter;
    public final Enums.UsageType usageType;

    public final String auctionId;
    public final String adUnitId;
    public final String networkName;
    public final String placementId;
    public final IRewardedAdShowListener showListener;
    public final com.unity3d.mediation.tracking.TrackingSender trackingEvents;
    public final com.unity3d.mediation.tracking.DiagnosticsTracker trackingCallback;
    public final boolean isBidding;
    /**
     * Its stateHolder is the same AtomicReference as the ad unit's adState, so any reset made here
     * is seen by the ad unit as well.
     */
    public final RewardedAd rewarded;

    public RewardedAdEventSource(RewardedAd rewarded, IRewardedAdShowListener showListener, com.unity3d.mediation.tracking.TrackingSender eventsTracking, com.unity3d.mediation.tracking.DiagnosticsTracker callbackTracking, String placementId, com.unity3d.mediation.mediationadapter.MediationAdapter adapter, String networkName, String adapterVersion, ImpressionData.Builder impressionData, com.unity3d.mediation.tracking.TrackingInfo tracking, boolean isBidding, String auctionId, Enums.UsageType usageType, String adUnitId, Activity activity) {
        this.rewarded = rewarded;
        this.showListener = showListener;
        this.trackingEvents = eventsTracking;
        this.trackingCallback = callbackTracking;
        this.placementId = placementId;
        this.adapter = adapter;
        this.networkName = networkName;
        this.adapterVersion = adapterVersion;
        this.impressionData = impressionData;
        this.isBidding = isBidding;
        this.tracking = tracking;
        this.auctionId = auctionId;
        this.usageType = usageType;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        // The listener task is posted before tracking starts, so a tracking call that blocks or
        // throws cannot hold back the listener.
        activity.runOnUiThread(new RewardedEventTask(this, 4));
        trackingEvents.trackShow(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }

    @Override
    public void onShowFailed(AdapterShowError error, String message) {
        // The state is reset before the listener is posted, so the app's failure callback already
        // reads UNLOADED.
        rewarded.stateHolder.set(AdState.UNLOADED);
        activity.runOnUiThread(() -> showListener.onRewardedFailedShow(rewarded, error, message));
        // Show failures go to the diagnostics tracker with the rewarded format and the raw error
        // and message, not to trackingEvents.
        trackingCallback.trackShowFailure(adapterVersion, com.unity3d.mediation.tracking.v2.proto.AdUnitFormat.AD_UNIT_FORMAT_REWARDED, networkName, tracking.getData(), placementId, adapter, usageType, error, message);
    }

    @Override
    public void onAdImpression() {
        // Only bidding impressions get a new id and timestamp. The builder fields are written on
        // this thread before runOnUiThread queues the task, and the task reads them on the UI
        // thread.
        if (isBidding) {
            impressionData.impressionId = UUID.randomUUID().toString();
            // The timestamp is the wall-clock time in milliseconds since the epoch, written as a
            // decimal string.
            impressionData.timestamp = String.valueOf((new Date()).getTime());
            activity.runOnUiThread(new RewardedEventTask(this, 2));
        } else {
            activity.runOnUiThread(new RewardedEventTask(this, 3));
        }
        trackingEvents.trackImpression(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }

    @Override
    public void onAdClicked() {
        activity.runOnUiThread(new RewardedEventTask(this, 0));
        trackingEvents.trackClick(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }

    @Override
    public void onAdClosed() {
        // Closing resets the state just as a show failure does, before the listener is called.
        rewarded.stateHolder.set(AdState.UNLOADED);
        activity.runOnUiThread(new RewardedEventTask(this, 1));
        trackingEvents.trackClose(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }
}
