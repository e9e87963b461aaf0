package com.unity3d.mediation.deviceinfo;

/** The order is sent by ordinal: CELLULAR first, then WIFI. */
public enum ConnectionType {
    CELLULAR,
    WIFI,
    OTHER
}
