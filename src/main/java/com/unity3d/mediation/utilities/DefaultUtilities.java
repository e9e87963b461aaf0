package com.unity3d.mediation.utilities;

/** No advertising id provider is bundled with the SDK, so requests go out without one. */
public class DefaultUtilities implements Utilities {
    @Override
    public String getAdvertisingId() {
        return null;
    }
}
