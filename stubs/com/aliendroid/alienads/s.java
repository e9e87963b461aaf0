// Stands in for the alienads wrapper's AppLovin setup: initialises AppLovin, then the backup network.
package com.aliendroid.alienads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;

public class s {
    public static void a(Activity activity, String backupAds, String backupInitId) {
        AppLovinSdk.initializeSdk(activity);
        initBackup(activity, backupAds, backupInitId);
    }

    public static void b(Activity activity, String backupAds, String backupInitId) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(androidx.room.c.threeKind);
        initBackup(activity, backupAds, backupInitId);
    }

    private static void initBackup(Activity activity, String backupAds, String backupInitId) {
        switch (backupAds) {
            case "UNITY":
                UnityMediation.initialize(InitializationConfiguration.builder()
                        .setGameId(backupInitId)
                        .setInitializationListener(new l())
                        .build());
                break;
            case "IRON":
                IronSource.init(activity, backupInitId, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
                break;
            case "STARTAPP":
                StartAppSDK.init(activity, backupInitId, true);
                break;
            case "FACEBOOK":
                if (!AudienceNetworkAds.isInitialized(activity)) {
                    AudienceNetworkAds.buildInitSettings(activity).withInitListener(new v()).initialize();
                }
                break;
            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity, new q());
                break;
        }
    }
}
