/*
 * Supplies the screen metrics, app and SDK versions, orientation and device details that the rest
 * of the SDK reads.
 */
package com.unity3d.mediation.deviceinfo;

public interface DeviceInfoProvider {
    float getDensity();

    int getWidthDp();

    int getHeightDp();

    boolean isCleartextTrafficPermitted();

    boolean isUnityPresent();

    DeviceInfo getDeviceInfo();

    String getAppVersion();

    String getSdkVersion();

    Orientation getOrientation();

    DetailedDeviceInfo getDetailedDeviceInfo();
}
