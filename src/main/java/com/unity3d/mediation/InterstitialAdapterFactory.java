/*
 * Produces waterfall adapters for interstitial ads. For a given network it takes that network's
 * interstitial adapter from the shared adapters manager and wraps it, together with this factory,
 * for the waterfall.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

/**
 * Wrapper for the factories that create instances of Mediation Network Interstitial Ad Adapters.
 */
public class InterstitialAdapterFactory
        implements AdapterFactory<InterstitialAd> {

    /**
     * Kept on the factory, which is itself handed to each wrapper it creates.
     */
    public final Activity activity;

    public InterstitialAdapterFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WaterfallAdapter<InterstitialAd> createAdapter(
            AdNetwork network) throws IllegalArgumentException {
        // The lookup goes through the singleton manager. createAdapter declares
        // IllegalArgumentException, so callers must be ready for this step to fail.
        InterstitialAdAdapter adAdapter = MediationAdaptersManager.INSTANCE.getInterstitialAdAdapterForAdNetwork(network);

        WaterfallAdapter<InterstitialAd> adapterWrapper =
                new androidx.room.g(this, adAdapter);

        return adapterWrapper;
    }

    /**
     * Reports the adapter interface type this factory serves.
     */
    @Override
    public Class<InterstitialAdAdapter> getAdapterClass() {
        return InterstitialAdAdapter.class;
    }
}
