// Stands in for the alienads wrapper's Audience Network init callback.
package com.aliendroid.alienads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class v implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.i("alienads", "AudienceNetworkAds " + result.getMessage());
    }
}
