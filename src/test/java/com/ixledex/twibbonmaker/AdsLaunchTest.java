/*
 * Launches MainActivity offline with different main and backup ad network settings and checks
 * which networks started, using the banner placed in layAds and the log lines that each ad library
 * writes under its own tag. launch assigns the static AdConfig fields before the start, and
 * restoreConfig writes the saved values back after each test. The last test checks that a redirect
 * setting starts a VIEW intent and finishes the activity.
 */
package com.ixledex.twibbonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixledex.twibbonmaker.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsLaunchTest {
    /**
     * The four static fields are copied when the instance is built, before any test assigns them.
     */
    private final String[] saved = {AdConfig.mainAds, AdConfig.backupAds, AdConfig.redirectStatus, AdConfig.redirectUrl};

    @After
    public void restoreConfig() {
        AdConfig.mainAds = saved[0];
        AdConfig.backupAds = saved[1];
        AdConfig.redirectStatus = saved[2];
        AdConfig.redirectUrl = saved[3];
    }

    private MainActivity launch(String mainAds, String backupAds) {
        AdConfig.mainAds = mainAds;
        AdConfig.backupAds = backupAds;
        // Screens.offline runs before startMain, and the looper is idled afterwards so work posted
        // during startup has run before the caller asserts.
        Screens.offline();
        MainActivity activity = Screens.startMain();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RelativeLayout ads(MainActivity activity) {
        return activity.findViewById(R.id.layAds);
    }

    private static boolean logged(String tag, String text) {
        // Matching is by substring of the messages under one tag, so the text only needs to be
        // part of a log line.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void mainNetworkShowsItsBannerAndBothNetworksStart() {
        // Each launch expects the banner from the main network only, an init line from both
        // configured networks, and nothing from a network that is in neither setting.
        MainActivity iron = launch("IRON", "GOOGLE-ADS");
        assertEquals("IRON banner", ((TextView) ads(iron).getChildAt(0)).getText().toString());
        assertTrue(logged("IronSource", "init " + AdConfig.mainInitId));
        assertTrue(logged("MobileAds", "initialize"));
        assertFalse(logged("StartAppSDK", "init"));

        // The log is cleared so that the second launch's checks cannot match lines left by the
        // first.
        ShadowLog.clear();
        MainActivity admob = launch("ADMOB", "STARTAPP");
        assertEquals("ADMOB banner", ((TextView) ads(admob).getChildAt(0)).getText().toString());
        assertTrue(logged("alienads", "MobileAds initialized"));
        assertTrue(logged("StartAppSDK", "init " + AdConfig.backupInitId));
        assertFalse(logged("IronSource", "init"));
        // the consent form is shown on an ADMOB start and the consent is then obtained
        assertEquals(com.google.android.ump.ConsentInformation.OBTAINED, com.aliendroid.alienads.d.a.getConsentStatus());
    }

    @Test
    public void noBannerVariantLoadsNoBannerButStartsAppLovinAndBackup() {
        // The -NB variant of APPLOVIN-M leaves layAds empty, yet the AppLovin SDK still starts
        // with mediation and an APPLOVIN-M interstitial line is logged; the backup network gets
        // backupInitId.
        MainActivity activity = launch("APPLOVIN-M-NB", "IRON");
        assertEquals(0, ads(activity).getChildCount());
        assertTrue(logged("AppLovinSdk", "initializeSdk with mediation max"));
        assertTrue(logged("IronSource", "init " + AdConfig.backupInitId));
        assertTrue(logged("alienads", "APPLOVIN-M interstitial"));
    }

    @Test
    public void redirectOpensUrlAndFinishes() {
        // With redirectStatus "1" and both networks set to NONE, the next started activity must be
        // a VIEW intent for redirectUrl, and the activity must be finishing.
        AdConfig.redirectStatus = "1";
        AdConfig.redirectUrl = "https://frames.example/new-app";
        MainActivity activity = launch("NONE", "NONE");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://frames.example/new-app"), started.getData());
        assertTrue(activity.isFinishing());
    }
}
