/*
 * Tests waterfall loading through the SDK's adapter manager, using the IronSource library's
 * demand-only interstitials. After initialization, a load asks MediationServer for the ad unit's
 * waterfall and tries its line items in order until one fills. Setup makes instance no-fill never
 * fill. Tests add more no-fill instances, use ad units whose waterfall is empty or unknown, fail
 * initialization, or register a bidder that never answers. load starts a request without waiting;
 * loaded initializes first and waits until Load records an ad or an error.
 */
package com.unity3d.mediation;

import static com.unity3d.mediation.InitializationTest.await;
import static com.unity3d.mediation.InitializationTest.initialize;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.TokenListener;
import com.unity3d.mediation.mediationadapter.TokenRequest;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.LoadInfo;
import com.unity3d.mediation.waterfallservice.AdapterFactory;
import com.unity3d.mediation.waterfallservice.LoadRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class WaterfallLoadTest {

    /**
     * The fields are volatile because the callbacks write them while await polls them from the
     * test thread. The waits look at ad and error.
     */
    static final class Load implements LoadCallback<MediationAd> {
        volatile MediationAd ad;
        volatile LoadInfo info;
        volatile LoadError error;
        volatile String reason;

        @Override
        public void onLoaded(MediationAd loadedEntity, LoadInfo loadInfo) {
            info = loadInfo;
            ad = loadedEntity;
        }

        @Override
        public void onLoadFailed(LoadError loadError, String message) {
            reason = message;
            error = loadError;
        }
    }

    Activity activity;

    @Before
    public void setUp() {
        activity = start();
    }

    /**
     * IronSource.noFillInstances is static, so it is cleared and refilled each time; otherwise one
     * test's additions would leak into the next.
     */
    static Activity start() {
        MediationServer.clear();
        MediationServer.start();
        IronSource.noFillInstances.clear();
        IronSource.noFillInstances.add("no-fill");
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * waitMillis is the last argument of requestLoad. The final test shows that it bounds how long
     * the load waits for bidding tokens before sending the waterfall request.
     */
    static Load load(AdapterFactory<?> factory, String adUnitId, int waitMillis) {
        Load load = new Load();
        ((MediationSdkImpl) MediationSdkImpl.instance).adapterManager.requestLoad(new LoadRequest(), load,
                new AdObjectData<>(AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL, "game-1", adUnitId, "com.example",
                        new HashMap<>(), false, null, factory),
                new TrackingInfo("tracking-1"), "placement-1", 0L, waitMillis);
        return load;
    }

    static void initialized() throws Exception {
        InitializationTest.Listener listener = initialize("game-1");
        await(() -> listener.completed == 1);
    }

    static Load loaded(AdapterFactory<?> factory, String adUnitId) throws Exception {
        initialized();
        Load load = load(factory, adUnitId, 100);
        await(() -> load.ad != null || load.error != null);
        return load;
    }

    @Test
    public void loadFallsThroughALineItemWithoutFillToTheNextAndStopsThere() throws Exception {
        Load load = loaded(new InterstitialAdapterFactory(activity), "ad-unit-fallthrough");

        // Line item no-fill fails first, so instance fill is the one that loads. unused comes
        // after it and is never loaded, which the readiness checks confirm.
        assertEquals("fill", load.ad.getInstanceId());
        assertEquals("item-fill", load.info.lineItem.getId());
        assertEquals("auction-1", load.info.auctionId);
        assertTrue(IronSource.isISDemandOnlyInterstitialReady("fill"));
        assertFalse(IronSource.isISDemandOnlyInterstitialReady("unused"));
    }

    @Test
    public void loadFailsWithNoFillAfterEveryLineItemFailedInOrder() throws Exception {
        // With all three instances failing, the failure message must list the line items in the
        // order they were tried: no-fill, fill, unused.
        IronSource.noFillInstances.addAll(asList("fill", "unused"));
        Load load = loaded(new InterstitialAdapterFactory(activity), "ad-unit-fallthrough");

        assertEquals(LoadError.NO_FILL, load.error);
        assertTrue(load.reason, load.reason.matches(".*item-no-fill.*item-fill.*item-unused.*"));
    }

    @Test
    public void emptyWaterfallFailsWithNoFillAndAMissingOneWithNetworkError() throws Exception {
        // An empty waterfall gives NO_FILL. An ad unit the server has no waterfall for gives
        // NETWORK_ERROR instead.
        assertEquals(LoadError.NO_FILL, loaded(new InterstitialAdapterFactory(activity), "ad-unit-empty").error);
        assertEquals(LoadError.NETWORK_ERROR, loaded(new InterstitialAdapterFactory(activity), "ad-unit-unknown").error);
    }

    @Test
    public void loadWaitsForInitializationAndFailsWhenItFails() throws Exception {
        MediationServer.refuse("closed");
        // The load is requested before initialize is called, so it has to wait; the refused
        // initialization then fails it with SDK_NOT_INITIALIZED rather than a waterfall error.
        Load load = load(new InterstitialAdapterFactory(activity), "ad-unit-fallthrough", 100);
        initialize("game-1");
        await(() -> load.error != null);

        assertEquals(LoadError.SDK_NOT_INITIALIZED, load.error);
    }

    @Test
    public void tokensLateForTheWaitAreLeftOutOfTheWaterfallRequest() throws Exception {
        initialized();
        ((MediationSdkImpl) MediationSdkImpl.instance).adapterRegistry.registerAdapter("silent", new AdapterWrapper() {
            public Enums.AdNetworkName getAdNetworkName() {
                return Enums.AdNetworkName.IRONSOURCE;
            }

            public InitializationState getInitializationState() {
                return InitializationState.INITIALIZED;
            }

            public Map<String, String> getInitParameters() {
                return new HashMap<>();
            }

            public void initialize(Map<String, String> parameters, InitializationListener listener) {
            }

            public void fetchBiddingToken(TokenListener listener, TokenRequest request, long timeoutMillis) {
            }
        });
        long start = System.currentTimeMillis();
        Load load = load(new InterstitialAdapterFactory(activity), "ad-unit-fallthrough", 400);
        await(() -> load.ad != null);

        // The load cannot finish before the 400 ms token wait runs out.
        assertTrue(System.currentTimeMillis() - start >= 400);
        byte[] waterfall = InitializationTest.requests("/v1/waterfall", "ad-unit-fallthrough").get(0).body;
        // Only one adapter config is left in the request, because the silent adapter, having no
        // token, is dropped.
        assertEquals(1, Sdk.ConfigurationRequest.parseFrom(waterfall).getAdapterConfigsCount());
    }
}
