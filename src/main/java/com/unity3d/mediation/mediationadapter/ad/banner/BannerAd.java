package com.unity3d.mediation.mediationadapter.ad.banner;

import com.unity3d.mediation.WaterfallBannerCallback;

/** A banner ad of an ad network; load starts its load. */
public interface BannerAd {
    void load(WaterfallBannerCallback listener);
}
