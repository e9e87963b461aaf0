/*
 * Routes ironSource's single global interstitial listener to the SDK's per-instance listeners.
 * Both maps are static and keyed by instance id, so every loader shares them. load() stores its
 * load listener under its id, installs the shared listener, then asks ironSource to load with the
 * ad markup. Ready and load-failed callbacks remove the load listener, so it fires at most once.
 * Closed and show-failed callbacks remove the show listener, while opened and clicked leave it in
 * place. Callbacks for ids that have no entry are ignored.
 */
package com.unity3d.mediation.ironsourceadapter.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ironSource has one interstitial listener for all instances, so the shared listener routes its
 * callbacks by instance id to the load listener, then to the show listener, of that instance.
 */
public class IronSourceInterstitialLoader implements IronSourceAdLoader {
    /**
     * At most one load listener per instance id: a second load on the same id replaces the first
     * listener, and the first never hears back.
     */
    public static final Map<String, MediationInterstitialLoadListener> loadingAds = new ConcurrentHashMap<>();
    /**
     * Opened and clicked only read their entry, while closed and show-failed remove it, so each
     * show gets one final callback.
     */
    public static final Map<String, MediationInterstitialShowListener> pendingAds = new ConcurrentHashMap<>();

    public static final ISDemandOnlyInterstitialListener listener = new ISDemandOnlyInterstitialListener() {
        @Override
        public void onInterstitialAdReady(String instanceId) {
            // Removing the entry makes a duplicate ready callback for the id a no-op.
            MediationInterstitialLoadListener loadListener = loadingAds.remove(instanceId);
            if (loadListener != null) loadListener.onAdLoaded();
        }

        @Override
        public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
            MediationInterstitialLoadListener loadListener = loadingAds.remove(instanceId);
            if (loadListener != null) {
                // Every ironSource load failure is mapped to ADAPTER_AD_NETWORK_ERROR; only the
                // network's message is kept.
                loadListener.onLoadFailed(AdapterLoadError.ADAPTER_AD_NETWORK_ERROR, error.getErrorMessage());
            }
        }

        // ironSource reports no separate impression: an opened ad has made one.
        @Override
        public void onInterstitialAdOpened(String instanceId) {
            // The entry is read, not removed, because clicks and the close still need it.
            MediationInterstitialShowListener showListener = pendingAds.get(instanceId);
            if (showListener != null) {
                // Shown always comes before impression, so listeners see a show before the
                // impression it produced.
                showListener.onAdShown();
                showListener.onAdImpression();
            }
        }

        @Override
        public void onInterstitialAdClosed(String instanceId) {
            // Removing the entry on close makes any later callback for this instance a no-op.
            MediationInterstitialShowListener showListener = pendingAds.remove(instanceId);
            if (showListener != null) showListener.onAdClosed();
        }

        @Override
        public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
            MediationInterstitialShowListener showListener = pendingAds.remove(instanceId);
            if (showListener != null) {
                showListener.onShowFailed(AdapterShowError.ADAPTER_AD_NETWORK_ERROR, error.getErrorMessage());
            }
        }

        @Override
        public void onInterstitialAdClicked(String instanceId) {
            MediationInterstitialShowListener showListener = pendingAds.get(instanceId);
            if (showListener != null) showListener.onAdClicked();
        }
    };

    public final String instanceId;

    public IronSourceInterstitialLoader(String instanceId) {
        this.instanceId = instanceId;
    }

    public void load(Activity activity, MediationInterstitialLoadListener loadListener, String adMarkup) {
        // The listener is stored before the load starts, so a callback that arrives straight away
        // still finds it.
        loadingAds.put(instanceId, loadListener);
        // The listener is the same static object each time, so installing it again does no harm,
        // and it is in place before ironSource can call back.
        IronSource.setISDemandOnlyInterstitialListener(listener);
        IronSource.loadISDemandOnlyInterstitialWithAdm(activity, instanceId, adMarkup);
    }
}
