// Stands in for the alienads wrapper's interstitials: each records the preload asked of the main network.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

/**
 * Each method only logs the network and one id; no interstitial is loaded and the backup network
 * is ignored, unlike the wrapper.
 */
public class u {
    public static void a(Activity activity, String backupAds, String mainId, String backupId,
            String param1, String param2, String param3, String param4, String param5) {
        Log.i("alienads", "ADMOB interstitial " + mainId);
    }

    public static void b(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "APPLOVIN-D interstitial " + mainId);
    }

    public static void c(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "APPLOVIN-M interstitial " + mainId);
    }

    public static void d(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "FACEBOOK interstitial " + mainId);
    }

    public static void e(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "GOOGLE-ADS interstitial " + mainId);
    }

    public static void f(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "IRON interstitial " + mainId);
    }

    public static void g(Activity activity, String backupAds, String backupId) {
        Log.i("alienads", "STARTAPP interstitial " + backupId);
    }

    public static void h(Activity activity, String backupAds, String mainId, String backupId) {
        Log.i("alienads", "UNITY interstitial " + mainId);
    }
}
