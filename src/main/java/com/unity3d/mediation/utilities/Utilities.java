package com.unity3d.mediation.utilities;

public interface Utilities {
    /** Returns null when no advertising id can be had. */
    String getAdvertisingId();
}
