package com.unity3d.mediation.ironsourceadapter.ironsource;

/** Whether the ironSource SDK was initialized; the one instance is also the lock around its initialization. */
public final class IronSourceInitState {
    public static final IronSourceInitState instance = new IronSourceInitState();

    public volatile boolean initialized;
}
