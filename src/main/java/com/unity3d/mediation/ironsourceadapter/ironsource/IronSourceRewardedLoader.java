/*
 * Routes ironSource's single global rewarded-video listener to per-instance SDK listeners, using
 * two static maps keyed by instance id that every loader shares. A load puts its listener in
 * loadingAds, installs the shared listener and loads with the ad markup. Load success and load
 * failure take the listener out of the map, so only the first outcome is delivered. Close and show
 * failure end a show by removing its listener, while open and click leave it for later events.
 * Events for unknown ids are dropped.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ironSource has one rewarded-video listener for all instances, so the shared listener routes its
 * callbacks by instance id to the load listener, then to the show listener, of that instance.
 */
public class IronSourceRewardedLoader implements IronSourceRewardedAdLoader {
    /**
     * Keyed by instance id, so loading one id twice overwrites the earlier listener, and the
     * earlier listener is never called.
     */
    public static final Map<String, MediationRewardedLoadListener> loadingAds = new ConcurrentHashMap<>();
    /**
     * Open and click read this map; close and show failure remove from it, so once a show has
     * ended, later events for it are dropped.
     */
    public static final Map<String, MediationRewardedShowListener> pendingAds = new ConcurrentHashMap<>();

    public static final ISDemandOnlyRewardedVideoListener listener = new ISDemandOnlyRewardedVideoListener() {
        @Override
        public void onRewardedVideoAdLoadSuccess(String instanceId) {
            // Taking the entry out means only the first load outcome for the id is delivered.
            MediationRewardedLoadListener loadListener = loadingAds.remove(instanceId);
            if (loadListener != null) loadListener.onAdLoaded();
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
            MediationRewardedLoadListener loadListener = loadingAds.remove(instanceId);
            if (loadListener != null) {
                // All ironSource load errors collapse into ADAPTER_AD_NETWORK_ERROR, carrying the
                // network's message text.
                loadListener.onLoadFailed(AdapterLoadError.ADAPTER_AD_NETWORK_ERROR, error.getErrorMessage());
            }
        }

        // ironSource reports no separate impression: an opened ad has made one.
        @Override
        public void onRewardedVideoAdOpened(String instanceId) {
            // Left in the map, because the click and close callbacks for the same show still have
            // to find it.
            MediationRewardedShowListener showListener = pendingAds.get(instanceId);
            if (showListener != null) {
                // The call order is fixed: shown first, then impression.
                showListener.onAdShown();
                showListener.onAdImpression();
            }
        }

        @Override
        public void onRewardedVideoAdClosed(String instanceId) {
            MediationRewardedShowListener showListener = pendingAds.remove(instanceId);
            if (showListener != null) showListener.onAdClosed();
        }

        @Override
        public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
            // Removed so that a close arriving after a failed show reaches nobody.
            MediationRewardedShowListener showListener = pendingAds.remove(instanceId);
            if (showListener != null) {
                showListener.onShowFailed(AdapterShowError.ADAPTER_AD_NETWORK_ERROR, error.getErrorMessage());
            }
        }

        @Override
        public void onRewardedVideoAdClicked(String instanceId) {
            MediationRewardedShowListener showListener = pendingAds.get(instanceId);
            if (showListener != null) showListener.onAdClicked();
        }
    };

    public final String instanceId;

    public IronSourceRewardedLoader(String instanceId) {
        this.instanceId = instanceId;
    }

    public void load(Activity activity, MediationRewardedLoadListener loadListener, String adMarkup) {
        // Registered first, so that even a synchronous callback from the load call can be routed
        // to it.
        loadingAds.put(instanceId, loadListener);
        // The shared static listener is installed on every load; reinstalling the same object
        // changes nothing.
        IronSource.setISDemandOnlyRewardedVideoListener(listener);
        IronSource.loadISDemandOnlyRewardedVideoWithAdm(activity, instanceId, adMarkup);
    }
}
