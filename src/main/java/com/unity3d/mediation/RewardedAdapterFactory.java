/*
 * Produces waterfall adapters for rewarded ads. It takes the network's rewarded adapter from the
 * shared adapters manager and wraps it, together with this factory, for the waterfall.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.WaterfallAdapter;

public class RewardedAdapterFactory
        implements AdapterFactory<RewardedAd> {

    public final Activity activity;

    public RewardedAdapterFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WaterfallAdapter<RewardedAd> createAdapter(
            AdNetwork network) throws IllegalArgumentException {
        // createAdapter declares IllegalArgumentException, so callers must be ready for this
        // lookup to fail.
        RewardedAdAdapter adAdapter = MediationAdaptersManager.INSTANCE.getRewardedAdAdapterForAdNetwork(network);
        WaterfallAdapter<RewardedAd> adapterWrapper =
                new androidx.room.g(this, adAdapter);

        return adapterWrapper;
    }

    /**
     * Reports the adapter interface type this factory serves.
     */
    @Override
    public Class<RewardedAdAdapter> getAdapterClass() {
        return RewardedAdAdapter.class;
    }
}
