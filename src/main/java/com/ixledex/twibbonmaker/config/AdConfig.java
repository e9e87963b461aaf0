package com.ixledex.twibbonmaker.config;

/**
 * Ad settings read on launch and in the editor. Network names: GOOGLE-ADS, ADMOB, IRON, FACEBOOK,
 * STARTAPP, UNITY, APPLOVIN-D, APPLOVIN-M, APPLOVIN-D-NB, APPLOVIN-M-NB; any other value shows no
 * ads. None may be null.
 */
public class AdConfig {
    public static String redirectStatus = "0";
    public static String redirectUrl = "";
    public static String mainAds = "UNITY";
    public static String backupAds = "IRON";
    public static String mainInitId = "5120837";
    public static String backupInitId = "1a2b3c4d5";
    public static String mainBannerId = "Banner_Android";
    public static String backupBannerId = "DefaultBanner";
    public static String mainInterstitialId = "Interstitial_Android";
    public static String backupInterstitialId = "DefaultInterstitial";
    public static String admobParam1 = "";
    public static String admobParam2 = "";
    public static String admobParam3 = "";
    public static String admobParam4 = "";
    public static String admobParam5 = "";
}
