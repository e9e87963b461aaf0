/*
 * Launches MainActivity once for each main ad network while the backup is APPLOVIN-M and no
 * network is active. Each launch must flip the AppLovin SDK's muted setting relative to its value
 * just before that launch, so every main network's startup has to reach the AppLovin setup exactly
 * once.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.ixledex.twibbonmaker.MainActivity;
import com.ixledex.twibbonmaker.config.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLovinListenersTest {
    /**
     * The static AdConfig values are copied when the instance is built and written back after each
     * test, because the test assigns them and later tests in the same JVM would otherwise see the
     * change.
     */
    private final String mainAds = AdConfig.mainAds;
    private final String backupAds = AdConfig.backupAds;

    @After
    public void restore() {
        AdConfig.mainAds = mainAds;
        AdConfig.backupAds = backupAds;
    }

    @Test
    public void everyMainNetworkHandsAppLovinItsListenerAndGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline for every launch in the loop.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdConfig.backupAds = "APPLOVIN-M";
        for (String main : new String[]{"GOOGLE-ADS", "IRON", "ADMOB", "FACEBOOK", "STARTAPP", "UNITY"}) {
            boolean muted = AppLovinSdk.getInstance(app).getSettings().isMuted();
            AdConfig.mainAds = main;
            Robolectric.buildActivity(MainActivity.class).setup();
            // idle runs the work that startup posted to the main looper, so its callbacks have
            // finished before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // The network name is the assert message, so a failure names the network whose launch
            // did not flip the setting.
            assertEquals(main, !muted, AppLovinSdk.getInstance(app).getSettings().isMuted());
        }
    }
}
