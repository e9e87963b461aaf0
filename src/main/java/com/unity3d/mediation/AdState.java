package com.unity3d.mediation;

/** Lifecycle of an ad unit. */
public enum AdState {
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
