// Stands in for the Unity Ads SDK entry point.
package com.unity3d.ads;

import android.content.Context;
import android.util.Log;

public class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.i("UnityAds", "initialize " + gameId);
    }
}
