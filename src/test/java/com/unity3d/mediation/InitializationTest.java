/*
 * Drives UnityMediation.initialize end to end against MediationServer. On success, the listener
 * fires once and one initialize request is sent. The SDK and its IRONSOURCE adapter become
 * INITIALIZED, and tracking and diagnostics posts follow. A refused request reports the server's
 * status and text to the listener and leaves the SDK UNINITIALIZED, so a later call can succeed.
 * Repeat calls while initializing, or after success, reuse the first request. The static helpers
 * here (the counting Listener, await, received, requests and initialize) are also used by the
 * other test classes in this package.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class InitializationTest {

    /**
     * Counts completions instead of flagging them, so a listener called twice shows up as 2 and
     * fails the == 1 waits. The error fields keep only the last failure.
     */
    static final class Listener implements IInitializationListener {
        int completed;
        SdkInitializationError error;
        String message;

        @Override
        public void onInitializationComplete() {
            completed++;
        }

        @Override
        public void onInitializationFailed(SdkInitializationError errorCode, String msg) {
            error = errorCode;
            message = msg;
        }
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 50 ms, so a condition gets
     * about 10 seconds. The idle is needed because callbacks posted to the main looper run under
     * Robolectric only when it is idled. If the condition is still false at the end, the final
     * assertTrue fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Searches MediationServer.received, while requests below searches MediationServer.requests.
     * Both match the exact path plus a substring of the body, decoded with the platform charset.
     */
    static boolean received(String path, String name) {
        return MediationServer.received.stream().anyMatch(post -> post.path.equals(path)
                && new String(post.body).contains(name));
    }

    static java.util.List<MediationServer.Post> requests(String path, String text) {
        return MediationServer.requests.stream().filter(post -> post.path.equals(path)
                && new String(post.body).contains(text)).collect(java.util.stream.Collectors.toList());
    }

    /**
     * Sets only the game id and listener. Every test goes through the one static SDK instance.
     */
    static Listener initialize(String gameId) {
        Listener listener = new Listener();
        UnityMediation.initialize(InitializationConfiguration.builder()
                .setGameId(gameId)
                .setInitializationListener(listener)
                .build());
        return listener;
    }

    @Before
    public void setUp() {
        // The exact request counts asserted below, such as one initialize request, depend on this
        // clear emptying the recorded posts before each test.
        MediationServer.clear();
        MediationServer.start();
    }

    @Test
    public void initializeAsksTheServerStartsIronSourceAndCallsTheListener() throws Exception {
        Listener listener = initialize("game-1");
        await(() -> listener.completed == 1);

        // Parses the first initialize request whose bytes contain game-1; the await above ensures
        // it was sent.
        Sdk.InitializationRequest request = Sdk.InitializationRequest.parseFrom(requests("/v1/initialize", "game-1").get(0).body);
        assertEquals("game-1", request.getAppId());
        assertEquals(Enums.Platform.ANDROID, request.getPlatform());
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        assertEquals(InitializationState.INITIALIZED, sdk.sdkInitializer.getState());
        // Casts the registry to BiddingTokenProvider to reach its adapters map, which is keyed by
        // the network name.
        assertEquals(InitializationState.INITIALIZED,
                ((BiddingTokenProvider) sdk.adapterRegistry).adapters.get("IRONSOURCE").getInitializationState());

        // Tracking and diagnostics posts can still arrive after the listener fires, so they get
        // their own wait.
        await(() -> received("/v2/initialization", "game-1") && received("/v2/diagnostics", "initialization_success"));
        assertEquals(2, sdk.retryManager.maxRetries);
    }

    @Test
    public void refusedInitializationReportsTheServersMessage() throws Exception {
        // Makes MediationServer answer initialize with this text. The listener's message must
        // carry both the 503 status and the text.
        MediationServer.refuse("maintenance until noon");
        Listener listener = initialize("game-1");
        await(() -> listener.error != null);

        assertEquals(SdkInitializationError.INITIALIZATION_REQUEST_FAILED, listener.error);
        assertTrue(listener.message, listener.message.contains("http status code 503")
                && listener.message.contains("maintenance until noon"));
        assertEquals(0, listener.completed);
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        // The state falls back to UNINITIALIZED rather than staying failed; that is what lets the
        // second initialize below start over.
        assertEquals(InitializationState.UNINITIALIZED, sdk.sdkInitializer.getState());
        await(() -> received("/v2/diagnostics", "request_failure"));

        // Null lifts the refusal, so the retry completes normally with no error.
        MediationServer.refuse(null);
        Listener retry = initialize("game-1");
        await(() -> retry.completed == 1);
        assertNull(retry.error);
    }

    @Test
    public void initializeWhileInitializingQueuesTheListenerWithoutAskingAgain() throws Exception {
        Listener first = initialize("game-1");
        // Called before the first call completes. The request count of 1 at the end shows that the
        // second listener was queued on the same request rather than triggering a new one.
        Listener second = initialize("game-1");
        await(() -> first.completed == 1 && second.completed == 1);
        assertEquals(1, requests("/v1/initialize", "game-1").size());
    }

    @Test
    public void initializeAfterInitializedCallsTheListenerWithoutAskingAgain() throws Exception {
        Listener first = initialize("game-1");
        await(() -> first.completed == 1);

        Listener second = initialize("game-1");
        // One idle of the main looper is enough for the second listener to be called, because no
        // server round trip is involved.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, second.completed);
        assertEquals(1, requests("/v1/initialize", "game-1").size());
    }
}
