package com.unity3d.mediation.mediationadapter.ad.banner;

import android.content.Context;
import android.util.Size;

/** Builds an ad network's banner ads of a given size. */
public interface b {
    a a(Context context, Size size, com.bumptech.glide.load.engine.s adapterParams);
}
