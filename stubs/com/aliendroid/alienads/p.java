// Stands in for the alienads wrapper's Unity Mediation init callback.
package com.aliendroid.alienads;

import android.util.Log;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

public class p implements IInitializationListener {
    @Override
    public void onInitializationComplete() {
        Log.i("alienads", "UnityMediation initialized");
    }

    @Override
    public void onInitializationFailed(SdkInitializationError errorCode, String msg) {
        Log.w("alienads", "UnityMediation initialization failed: " + errorCode + " " + msg);
    }
}
