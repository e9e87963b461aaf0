// Stands in for the alienads wrapper's Google Mobile Ads init callback.
package com.aliendroid.alienads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class n implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("alienads", "MobileAds initialized");
    }
}
