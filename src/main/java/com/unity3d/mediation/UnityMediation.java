package com.unity3d.mediation;

/**
 * Public entry point of the SDK. MediationApplication builds the one MediationSdkImpl when the
 * application starts.
 */
public final class UnityMediation {

    private UnityMediation() {
    }

    public static void initialize(InitializationConfiguration configuration) {
        ((MediationSdkImpl) MediationSdkImpl.instance).sdkInitializer.initialize(configuration);
    }
}
