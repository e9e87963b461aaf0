package com.unity3d.mediation.mediationadapter.ad.banner;

/** A banner ad of an ad network; c starts its load. */
public interface a {
    void c(androidx.fragment.app.g0 listener);
}
