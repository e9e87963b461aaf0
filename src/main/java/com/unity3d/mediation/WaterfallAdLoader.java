/*
 * Turns a load request into a waterfall run on the runner's executor. If the initializer is not
 * yet INITIALIZED, the load is parked on an AdLoadInitListener and nothing else happens. Otherwise
 * a background task sets the adapter registry's timeout and collects bidding tokens. It then
 * fetches the waterfall configuration with those tokens and the installation id, and hands the
 * configuration to the runner together with the caller's callback.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.BiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.TokenRequest;
import com.unity3d.mediation.tracking.TrackingEventLogger;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingSender;
import com.unity3d.mediation.waterfallservice.LoadRequest;
import com.unity3d.mediation.waterfallservice.WaterfallRunner;

import java.util.ArrayList;

/**
 * Loads an ad through its waterfall: once the SDK is initialized it collects the bidding tokens,
 * waiting at most waitMillis for them, fetches the waterfall with them and runs it. All of it
 * runs on the waterfall runner's executor.
 */
public class WaterfallAdLoader<T> implements WaterfallLoadCallback<T>, AdLoader {
    public final TrackingEventLogger trackingReporter;
    public final TrackingSender trackingSender;
    public final WaterfallRunner waterfallRunner;
    public final Initializer initializer;

    public WaterfallAdLoader(TrackingEventLogger trackingReporter, TrackingSender trackingSender,
                             WaterfallRunner waterfallRunner, Initializer initializer) {
        this.trackingReporter = trackingReporter;
        this.trackingSender = trackingSender;
        this.waterfallRunner = waterfallRunner;
        this.initializer = initializer;
    }

    @Override
    public void requestLoad(LoadRequest request, LoadCallback loadCallback, AdObjectData<T> data,
                            TrackingInfo viewabilityStatus, String placementId, long bidFloor, int waitMillis) {
        // Only the callback, the ad data, the placement id and the wait survive into
        // WaterfallLoadData; the other arguments are not carried any further.
        loadAd(new WaterfallLoadData(loadCallback, data, placementId, waitMillis));
    }

    /** Until initialization has finished the load waits for it, and fails if it fails. */
    @Override
    public void loadAd(AdLoadData adData) {
        // Any state other than INITIALIZED parks the load, and the method returns before anything
        // is submitted to the executor.
        if (initializer.getState() != InitializationState.INITIALIZED) {
            initializer.addInitializationListener(new AdLoadInitListener(this, adData));
            return;
        }
        // Loads that get this far must be WaterfallLoadData; any other AdLoadData implementation
        // throws ClassCastException here, on the calling thread.
        WaterfallLoadData load = (WaterfallLoadData) adData;
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        waterfallRunner.executor.execute(() -> {
            // The timeout is set on the shared registry just before collection, so the token
            // collection of this load waits at most load.waitMillis.
            sdk.adapterRegistry.setTimeoutMillis(load.waitMillis);
            ArrayList<BiddingTokenInfo> tokens = sdk.adapterRegistry.collectBiddingTokens(
                    load.data.gameId, load.data.adUnitId, new TokenRequest());
            Sdk.ConfigurationResponse waterfall;
            try {
                // If the fetch fails, the load ends with NETWORK_ERROR and the exception's
                // message, and the runner is never started. Other exceptions are not caught and
                // escape into the executor.
                waterfall = sdk.configFetcher.fetchConfiguration(load.data, load.placementId, tokens,
                        initializer.getInstallationId());
            } catch (ConfigurationFetchException e) {
                load.onLoadFailed(LoadError.NETWORK_ERROR, e.getMessage());
                return;
            }
            // The runner receives the caller's callback directly, so from here on every load
            // result goes to the caller without passing through this class.
            waterfallRunner.run(load.data, waterfall, load.loadCallback);
        });
    }
}
