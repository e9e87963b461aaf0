/*
 * Checks what the mediation SDK reports when a loaded ad is shown: the show-listener callbacks,
 * impression listeners on ImpressionEventPublisher, the AdUnit state and the tracking posts
 * MediationServer records. setUp starts the SDK through WaterfallLoadTest.start and adds a
 * listener to the static publisher list, which tearDown clears. Each show test loads an ad with
 * WaterfallLoadTest.loaded, puts a fresh AdUnit into the shown state with showing(), and passes
 * the ad an event source wired to the running SDK's tracking sender and reporter. Idling the main
 * looper delivers the callbacks, and tracking posts are polled with InitializationTest.await
 * because they arrive asynchronously.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.InitializationTest.await;
import static com.unity3d.mediation.WaterfallLoadTest.loaded;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.ironsourceadapter.IronSourceInterstitialAdFactory;
import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents.AdUnitEvent.EventType;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {

    Activity activity;
    /**
     * One ordered log shared by the show listeners, the banner click listener and the impression
     * listener, so a test can assert the exact interleaving; it is wrapped as a synchronized list.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Impression data in publish order; an entry may be null, as the rewarded and non-bidding
     * banner tests expect.
     */
    final List<ImpressionData> impressions = new ArrayList<>();

    @Before
    public void setUp() {
        activity = WaterfallLoadTest.start();
        ImpressionEventPublisher.listeners.add((adUnitId, data) -> {
            events.add("impression");
            impressions.add(data);
        });
    }

    @After
    public void tearDown() {
        // listeners is static, so without clearing it the next test's impressions would also reach
        // this instance's lists.
        ImpressionEventPublisher.listeners.clear();
    }

    static MediationSdkImpl sdk() {
        // Casts the shared SDK instance to reach its trackingSender and trackingReporter.
        return (MediationSdkImpl) MediationSdkImpl.instance;
    }

    /**
     * Loads the unit, then forces LOADED before show(), so each test starts from a shown unit
     * however the load went; the tests expect UNLOADED after close or failure.
     */
    static AdUnit showing(String adUnitId) {
        AdUnit unit = new AdUnit(adUnitId);
        unit.load();
        unit.setAdState(AdState.LOADED);
        unit.show();
        return unit;
    }

    IInterstitialAdShowListener interstitialListener() {
        return new IInterstitialAdShowListener() {
            public void onInterstitialShowed(InterstitialAd ad) {
                events.add("showed");
            }

            public void onInterstitialClicked(InterstitialAd ad) {
                events.add("clicked");
            }

            public void onInterstitialClosed(InterstitialAd ad) {
                events.add("closed");
            }

            public void onInterstitialFailedShow(InterstitialAd ad, AdapterShowError error, String msg) {
                events.add(error + " " + msg);
            }
        };
    }

    /**
     * Most arguments are fixed test values; only the unit, its id and the bidding flag change
     * between tests.
     */
    InterstitialAdEventSource source(AdUnit unit, boolean bidding) {
        return new InterstitialAdEventSource(new InterstitialAd(unit), interstitialListener(), sdk().trackingSender,
                sdk().trackingReporter, "placement-1", null, unit.adUnitId, "0.5.0", new ImpressionData.Builder(),
                new TrackingInfo("tracking-1"), bidding, "auction-1", null, "installation-1", activity);
    }

    /**
     * Collects the event types parsed from posts on the ad-unit path so far; repeats collapse, so
     * callers compare sets, not counts or order.
     */
    static Set<EventType> adUnitEvents() throws Exception {
        Set<EventType> types = new HashSet<>();
        for (MediationServer.Post post : MediationServer.received) {
            if (post.path.equals("/v2/ad-unit")) types.add(TrackingEvents.AdUnitEvent.parseFrom(post.body).getType());
        }
        return types;
    }

    @Test
    public void shownInterstitialReportsShowedClickedClosedAndTracksThem() throws Exception {
        // The unit is loaded through the waterfall first so load.info carries the line item whose
        // bidding flag the event source needs.
        WaterfallLoadTest.Load load = loaded(new InterstitialAdapterFactory(activity), "ad-unit-fallthrough");
        AdUnit unit = showing("ad-unit-fallthrough");

        load.ad.show(activity, source(unit, load.info.lineItem.getBidding()));
        shadowOf(Looper.getMainLooper()).idle();

        // The impression callback must land between showed and clicked in the shared log.
        assertEquals(asList("showed", "impression", "clicked", "closed"), events);
        assertNotNull(impressions.get(0).impressionId);
        assertEquals(AdState.UNLOADED, unit.getAdState());
        Set<EventType> expected = new HashSet<>(asList(EventType.SHOW, EventType.IMPRESSION, EventType.CLICK, EventType.CLOSE));
        // Polls until the posted types equal exactly these four; a parse failure is rethrown as an
        // AssertionError so the test fails at once.
        await(() -> {
            try {
                return adUnitEvents().equals(expected);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void showBeforeLoadFailsWithAdNotLoaded() throws Exception {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("instanceId", "never-loaded");
        // An adapter ad for an instance id that nothing has loaded, so show must fail with
        // AD_NOT_LOADED.
        MediationAd ad = new IronSourceInterstitialAdFactory().createAd(activity, new AdapterParameters(parameters, new HashMap<>()));
        AdUnit unit = showing("ad-unit-1");

        ad.show(activity, source(unit, false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(asList("AD_NOT_LOADED Ad is not loaded"), events);
        assertEquals(AdState.UNLOADED, unit.getAdState());
        // The failure must also produce a diagnostics post that InitializationTest.received
        // matches with show_failure.
        await(() -> InitializationTest.received("/v2/diagnostics", "show_failure"));
    }

    @Test
    public void shownRewardedAdReportsShowedClickedClosed() throws Exception {
        WaterfallLoadTest.Load load = loaded(new RewardedAdapterFactory(activity), "ad-unit-fallthrough");
        AdUnit unit = showing("ad-unit-fallthrough");
        IRewardedAdShowListener listener = new IRewardedAdShowListener() {
            public void onRewardedShowed(RewardedAd ad) {
                events.add("showed");
            }

            public void onRewardedClicked(RewardedAd ad) {
                events.add("clicked");
            }

            public void onRewardedClosed(RewardedAd ad) {
                events.add("closed");
            }

            public void onRewardedFailedShow(RewardedAd ad, AdapterShowError error, String msg) {
                events.add(error + " " + msg);
            }
        };

        // Built like source() but for a rewarded ad, with bidding fixed to false.
        load.ad.show(activity, new RewardedAdEventSource(new RewardedAd(unit), listener, sdk().trackingSender,
                sdk().trackingReporter, "placement-1", null, unit.adUnitId, "0.5.0", new ImpressionData.Builder(),
                new TrackingInfo("tracking-1"), false, "auction-1", null, "installation-1", activity));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(asList("showed", "impression", "clicked", "closed"), events);
        // The rewarded impression is published with null data, unlike the interstitial one.
        assertNull(impressions.get(0));
        assertEquals(AdState.UNLOADED, unit.getAdState());
    }

    @Test
    public void bannerImpressionPublishesDataOnlyForABiddingBanner() {
        BannerAdView banner = new BannerAdView(activity, "banner-1", view -> events.add("clicked"));
        // The network name is set directly because no load runs in this test.
        banner.adNetworkName.set(Enums.AdNetworkName.IRONSOURCE);
        BannerAdView.AdapterListener adapterListener = new BannerAdView.AdapterListener(banner);

        // Event 0 runs once with bidding on and once with it off, then event 1 runs once, which
        // the log must show as impression, impression, clicked.
        banner.isBidding = true;
        new BannerEventTask(adapterListener, 0).run();
        banner.isBidding = false;
        new BannerEventTask(adapterListener, 0).run();
        new BannerEventTask(adapterListener, 1).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(asList("impression", "impression", "clicked"), events);
        // Only the bidding run publishes data with an impression id; the non-bidding impression
        // publishes null.
        assertNotNull(impressions.get(0).impressionId);
        assertNull(impressions.get(1));
    }
}
