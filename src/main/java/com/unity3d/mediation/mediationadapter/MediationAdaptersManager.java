/*
 * A single enum constant that maps an ad network to its adapter summary, its initialization
 * adapter, and its interstitial and rewarded factories. Each lookup checks for IRONSOURCE and
 * otherwise throws IllegalArgumentException with the network in the message, so adding a network
 * means extending all four methods. The initialization and factory lookups build a new object on
 * every call, so no adapter instance is shared between callers.
 */
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.ironsourceadapter.IronSourceInitializer;
import com.unity3d.mediation.ironsourceadapter.IronSourceInterstitialAdFactory;
import com.unity3d.mediation.ironsourceadapter.IronSourceRewardedAdFactory;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;

/**
 * Finds the adapters of an ad network and their versions. A network without adapters gives
 * IllegalArgumentException.
 */
public enum MediationAdaptersManager {
    /**
     * Being an enum constant makes this the JVM-guaranteed sole instance, created lazily and
     * thread-safely when the class is initialized.
     */
    INSTANCE;

    /** The ironSource adapter ships with the SDK; it does not know the network SDK's version. */
    public AdapterSummary getAdapterSummary(AdNetwork adNetwork) {
        if (adNetwork == AdNetwork.IRONSOURCE) {
            // The adapter version is a fixed string, and the network SDK version is empty.
            return new AdapterSummary(AdNetwork.IRONSOURCE, "0.5.0", "");
        }
        throw new IllegalArgumentException("No adapter for " + adNetwork);
    }

    public AdapterLoader getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        if (adNetwork == AdNetwork.IRONSOURCE) {
            // A new initializer is created on every call; any state it shares has to live in
            // static holders such as IronSourceInitState.
            return new IronSourceInitializer();
        }
        throw new IllegalArgumentException("No initialization adapter for " + adNetwork);
    }

    public InterstitialAdAdapter getInterstitialAdAdapterForAdNetwork(AdNetwork adNetwork) {
        if (adNetwork == AdNetwork.IRONSOURCE) {
            return new IronSourceInterstitialAdFactory();
        }
        throw new IllegalArgumentException("No interstitial adapter for " + adNetwork);
    }

    public RewardedAdAdapter getRewardedAdAdapterForAdNetwork(AdNetwork adNetwork) {
        if (adNetwork == AdNetwork.IRONSOURCE) {
            return new IronSourceRewardedAdFactory();
        }
        throw new IllegalArgumentException("No rewarded adapter for " + adNetwork);
    }
}
