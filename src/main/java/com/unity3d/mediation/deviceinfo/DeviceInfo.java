package com.unity3d.mediation.deviceinfo;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * An immutable snapshot of basic device facts. connectionType is the only reference parameter not
 * null-checked and may arrive null.
 */
public class DeviceInfo {

    public DeviceInfo(@NonNull String make, @NonNull String model, int sdkVersion, @NonNull String osVersion, ConnectionType connectionType) {
        Intrinsics.checkNotNullParameter(make, "make");
        this.make = make;
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.connectionType = connectionType;
    }

    /**
     * The device make
     */
    public final String make;

    /**
     * The device model
     */
    public final String model;

    /**
     * Internal SDK integer representing the version of the Android API supported by the device.
     */
    public final int sdkVersion;

    /**
     * The current OS version being run on the device.
     */
    public final String osVersion;

    /**
     * The Android Device's ConnectionType
     */
    public final ConnectionType connectionType;
}
