package com.unity3d.mediation;

import android.app.Application;

/**
 * Named by the manifest, so that the SDK components are built from the application before any
 * activity calls UnityMediation.
 */
public class MediationApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MediationSdkImpl.instance = new MediationSdkImpl(this);
    }
}
