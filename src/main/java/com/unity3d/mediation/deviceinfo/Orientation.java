package com.unity3d.mediation.deviceinfo;

/** The order is sent by ordinal: LANDSCAPE first, then PORTRAIT. */
public enum Orientation {
    LANDSCAPE,
    PORTRAIT,
    OTHER
}
