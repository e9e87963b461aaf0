package com.unity3d.mediation.deviceinfo;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds screen size in pixels, user agent, language, device type and orientation to DeviceInfo.
 */
public final class DetailedDeviceInfo extends DeviceInfo {

    public DetailedDeviceInfo(@NonNull String make, @NonNull String model, int sdkVersion,
                       @NonNull String osVersion, ConnectionType connectionType, int screenHeight, int screenWidth,
                       @NonNull String userAgent, String language,
                       @NonNull DeviceType deviceType, Orientation orientation) {
        super(make, model, sdkVersion, osVersion, connectionType);
        // make, model and osVersion were already null-checked in the superclass constructor.
        // language, connectionType and orientation are never null-checked.
        Intrinsics.checkNotNullParameter(make, "make");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.userAgent = userAgent;
        this.language = language;
        this.deviceType = deviceType;
        this.orientation = orientation;
    }

    /**
     * Height of the device screen.
     */
    public final int screenHeight;

    /**
     * Width of the device screen.
     */
    public final int screenWidth;

    /**
     * A String representation of the User-Agent.
     */
    public final String userAgent;

    /**
     * A String representation of the device language.
     */
    public final String language;

    /**
     * {@link DeviceType} of the current device.
     */
    public final DeviceType deviceType;

    /**
     * Current {@link Orientation} of the device.
     */
    public final Orientation orientation;
}
