package com.unity3d.mediation;

import android.content.Context;
import android.util.Size;

/**
 * The banner counterpart of InterstitialAdapterFactory: the context and banner size from which its
 * waterfall adapter builds the network banner.
 */
public class BannerAdapterFactory {
    public final Context context;
    public final Size size;

    public BannerAdapterFactory(Context context, Size size) {
        this.context = context;
        this.size = size;
    }
}
