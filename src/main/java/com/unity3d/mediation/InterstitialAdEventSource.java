/*
 * Receives show-time callbacks from an interstitial mediation adapter and turns each into two
 * effects. One is a task posted to the activity's UI thread that reaches the app's show listener
 * or the impression publisher; the other is a tracking call. Shown, impression, click and close
 * events go to the events tracker, while a show failure goes to the diagnostics tracker. A failed
 * or closed show sets the ad's state back to UNLOADED. All the context needed for tracking is
 * captured once in the constructor.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.util.Date;
import java.util.UUID;

public class InterstitialAdEventSource implements InterstitialShowListener {
    public final Activity activity;
    public final com.unity3d.mediation.tracking.TrackingInfo tracking;
    public final String adapterVersion;
    public final ImpressionData.Builder impressionData;
    public final com.unity3d.mediation.mediationadapter.MediationAdapter adapter;
    public final Enums.UsageType usageType;

    public final String auctionId;
    public final String adUnitId;
    public final String networkName;
    public final String placementId;
    public final IInterstitialAdShowListener showListener;
    public final com.unity3d.mediation.tracking.TrackingSender trackingEvents;
    public final com.unity3d.mediation.tracking.DiagnosticsTracker trackingCallback;
    public final boolean isBidding;
    public final InterstitialAd ad;

    public InterstitialAdEventSource(InterstitialAd ad, IInterstitialAdShowListener showListener, com.unity3d.mediation.tracking.TrackingSender eventsTracking, com.unity3d.mediation.tracking.DiagnosticsTracker callbackTracking, String placementId, com.unity3d.mediation.mediationadapter.MediationAdapter adapter, String networkName, String adapterVersion, ImpressionData.Builder impressionData, com.unity3d.mediation.tracking.TrackingInfo tracking, boolean isBidding, String auctionId, Enums.UsageType usageType, String adUnitId, Activity activity) {
        this.ad = ad;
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
        // Code 0 makes InterstitialEventTask call onInterstitialShowed; every tracking call in
        // this class passes 1 as its final argument.
        activity.runOnUiThread(new InterstitialEventTask(this, 0));

        trackingEvents.trackShow(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);

    }

    @Override
    public void onShowFailed(AdapterShowError mediationAdapterError, String errorMessage)
    {
        // Reset before notifying the app, so a listener reacting to the failure already finds the
        // ad unloaded.
        ad.stateHolder.set(AdState.UNLOADED);
        activity.runOnUiThread(new InterstitialShowFailedTask(this, mediationAdapterError, errorMessage));

        // Passes the data taken from TrackingInfo rather than the object itself, with the format
        // fixed to interstitial.
        trackingCallback.trackShowFailure(adapterVersion, com.unity3d.mediation.tracking.v2.proto.AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, networkName, tracking.getData(), placementId, adapter, usageType, mediationAdapterError, errorMessage);
    }

    @Override
    public void onAdImpression()
    {
        if (isBidding) {
            // The id and timestamp are written before posting code 1, whose task builds the
            // impression data from this builder; non-bidding ads post code 2, which publishes
            // null.
            impressionData.impressionId = UUID.randomUUID().toString();
            impressionData.timestamp = String.valueOf((new Date()).getTime());
            activity.runOnUiThread(new InterstitialEventTask(this, 1));
        } else {
            activity.runOnUiThread(new InterstitialEventTask(this, 2));
        }

        trackingEvents.trackImpression(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }

    @Override
    public void onAdClicked()
    {
        // Code 3 maps to onInterstitialClicked.
        activity.runOnUiThread(new InterstitialEventTask(this, 3));

        trackingEvents.trackClick(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);

    }

    @Override
    public void onAdClosed()
    {
        // Reset before posting code 4, which reaches onInterstitialClosed through the task's
        // default branch.
        ad.stateHolder.set(AdState.UNLOADED);
        activity.runOnUiThread(new InterstitialEventTask(this, 4));

        trackingEvents.trackClose(placementId, adapter, tracking, adapterVersion, networkName, auctionId, usageType, adUnitId, 1);
    }
}
