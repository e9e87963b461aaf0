package com.unity3d.mediation.mediationadapter.ad;

/** Receives the show events of a MediationAd; each ad format adds its own methods. */
public interface MediationShowListener {
}
