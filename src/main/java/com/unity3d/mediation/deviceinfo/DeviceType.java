package com.unity3d.mediation.deviceinfo;

/** The order is sent by ordinal: PHONE, TABLET, TV. */
public enum DeviceType {
    PHONE,
    TABLET,
    TV,
    OTHER
}
