package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/** One ad of an ad network: loaded once, then shown. */
public interface MediationAd {
    void load(MediationLoadListener listener);

    void show(Context context, MediationShowListener listener);

    String getInstanceId();
}
