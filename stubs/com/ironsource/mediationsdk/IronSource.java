// Stands in for the ironSource SDK: every ad instance fills unless a test names it in noFillInstances.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IronSource {
    public static final Set<String> noFillInstances = ConcurrentHashMap.newKeySet();
    private static final Set<String> readyInterstitials = ConcurrentHashMap.newKeySet();
    private static final Set<String> readyRewardedVideos = ConcurrentHashMap.newKeySet();
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    /**
     * Ignored, as is setMetaData, where the SDK keeps these settings.
     */
    public static void setConsent(boolean consent) {
    }

    public static void setMetaData(String key, String value) {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "init " + appKey + " " + Arrays.toString(adUnits));
    }

    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "initISDemandOnly " + appKey + " " + Arrays.toString(adUnits));
    }

    public static String getISDemandOnlyBiddingData() {
        // A random UUID stands in for the SDK's bidding token, and the loads ignore adm.
        return UUID.randomUUID().toString();
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadISDemandOnlyInterstitialWithAdm(Activity activity, String instanceId, String adm) {
        // The listener hears the result before this call returns, where the SDK loads in the
        // background and calls back later.
        if (noFillInstances.contains(instanceId)) {
            interstitialListener.onInterstitialAdLoadFailed(instanceId, new IronSourceError("No ads to show"));
            return;
        }
        readyInterstitials.add(instanceId);
        interstitialListener.onInterstitialAdReady(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideoWithAdm(Activity activity, String instanceId, String adm) {
        if (noFillInstances.contains(instanceId)) {
            rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, new IronSourceError("No ads to show"));
            return;
        }
        readyRewardedVideos.add(instanceId);
        rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        if (!readyInterstitials.remove(instanceId)) {
            interstitialListener.onInterstitialAdShowFailed(instanceId, new IronSourceError("No ads to show"));
            return;
        }
        // Fired back to back with no ad shown, where the SDK reports a click only on a user's tap.
        interstitialListener.onInterstitialAdOpened(instanceId);
        interstitialListener.onInterstitialAdClicked(instanceId);
        interstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        if (!readyRewardedVideos.remove(instanceId)) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, new IronSourceError("No ads to show"));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
        rewardedVideoListener.onRewardedVideoAdClicked(instanceId);
        rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
    }
}
