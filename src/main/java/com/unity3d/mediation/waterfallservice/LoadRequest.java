package com.unity3d.mediation.waterfallservice;

/** Identifies one load of an ad unit. */
public final class LoadRequest {
}
