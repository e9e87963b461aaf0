package com.unity3d.mediation.mediationadapter.ad.banner;

import android.content.Context;
import android.util.Size;

import com.unity3d.mediation.mediationadapter.AdapterParameters;

/** Builds an ad network's banner ads of a given size. */
public interface BannerAdAdapter {
    BannerAd createAd(Context context, Size size, AdapterParameters adapterParams);
}
