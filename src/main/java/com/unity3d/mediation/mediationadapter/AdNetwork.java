package com.unity3d.mediation.mediationadapter;

/** The ad networks this SDK has adapters for. */
public enum AdNetwork {
    IRONSOURCE
}
