package com.unity3d.mediation.mediationadapter.ad;

/** Receives the load result of a MediationAd; each ad format adds its own methods. */
public interface MediationLoadListener {
}
