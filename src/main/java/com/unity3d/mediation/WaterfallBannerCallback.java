/*
 * Adapts a banner's load outcome to a WaterfallCallback. Success reports the BannerAd given at
 * construction, and failure passes the adapter's error code and message through unchanged.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.waterfallservice.WaterfallCallback;

/**
 * Forwards a banner's load result to the waterfall callback, reporting the banner ad it was built
 * with.
 */
public final class WaterfallBannerCallback {
    public final BannerAdapterFactory bannerAdapterFactory;
    public final WaterfallCallback waterfallCallback;
    public final BannerAd bannerAdapter;

    public WaterfallBannerCallback(BannerAdapterFactory bannerAdapterFactory, WaterfallCallback waterfallCallback,
            BannerAd bannerAdapter) {
        this.bannerAdapterFactory = bannerAdapterFactory;
        this.waterfallCallback = waterfallCallback;
        this.bannerAdapter = bannerAdapter;
    }

    public void onAdLoaded() {
        // The loaded ad reported here is always the one fixed at construction; nothing returned by
        // the network is used.
        waterfallCallback.onAdLoaded(bannerAdapter);
    }

    public void onLoadFailed(AdapterLoadError errorCode, String message) {
        waterfallCallback.onAdFailedToLoad(errorCode, message);
    }
}
