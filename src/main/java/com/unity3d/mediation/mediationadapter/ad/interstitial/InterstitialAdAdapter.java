package com.unity3d.mediation.mediationadapter.ad.interstitial;

import android.content.Context;

import com.bumptech.glide.load.engine.s;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;

/** Builds an ad network's interstitial ads. */
public interface InterstitialAdAdapter {
    MediationAd createAd(Context context, s adapterParams);
}
