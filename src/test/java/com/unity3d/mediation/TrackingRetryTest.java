/*
 * Tests RetryManager's retry loop in two ways. First, through the SDK's tracking sender against
 * MediationServer, where an initialization event refused twice still arrives once. Second,
 * directly with scripted request functions that answer each attempt with an HTTP code or a
 * connection failure. The direct tests check that maxRetries caps the number of attempts and that
 * CallbackFiringBehavior decides whether the callback sees every attempt or only the final result.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import standin.MediationServer;

@RunWith(RobolectricTestRunner.class)
public class TrackingRetryTest {

    /**
     * Turns each callback into a string, so the order and number of outcomes compare as one list.
     * CopyOnWriteArrayList lets await read the list while callbacks add to it.
     */
    static final class Recorder implements TrackingClient.Callback {
        final List<String> outcomes = new CopyOnWriteArrayList<>();

        @Override
        public void onResponse(Response response) {
            outcomes.add("response " + response.code());
        }

        @Override
        public void onFailure(Exception e) {
            outcomes.add("failure " + e.getMessage());
        }
    }

    /** Answers attempt n with the n-th code of the script; 0 stands for a connection failure. */
    static Function1<TrackingClient.Callback, Unit> request(AtomicInteger attempts, int... script) {
        // Each call of the returned function is one attempt, and the shared counter picks its
        // script entry. A script shorter than the attempts made would throw
        // ArrayIndexOutOfBoundsException.
        return callback -> {
            int code = script[attempts.getAndIncrement()];
            if (code == 0) {
                callback.onFailure(new IOException("connection refused"));
            } else {
                // A real OkHttp Response needs a request and a protocol. The message is OK for 200
                // and Unavailable otherwise, and it shows up in failure text such as 503 -
                // Unavailable.
                callback.onResponse(new Response.Builder()
                        .request(new Request.Builder().url("https://events.example/v2/test").build())
                        .protocol(Protocol.HTTP_1_1).code(code).message(code == 200 ? "OK" : "Unavailable")
                        .build());
            }
            return Unit.INSTANCE;
        };
    }

    @Before
    public void setUp() {
        MediationServer.clear();
        MediationServer.start();
    }

    @Test
    public void trackingPostThatFailsTwiceArrivesOnceAfterTwoRetries() throws Exception {
        // Asks MediationServer to refuse two /v2/initialization posts; the asserts below expect
        // two refusals and then exactly one received post.
        MediationServer.fail("/v2/initialization", 2);
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        // Uses the singleton's tracking sender, so the SDK's own retry path does the sending.
        sdk.trackingSender.trackInitializationStart("game-2", "install-7");

        InitializationTest.await(() -> InitializationTest.received("/v2/initialization", "game-2"));
        List<MediationServer.Post> posts = MediationServer.received.stream()
                .filter(post -> post.path.equals("/v2/initialization") && new String(post.body).contains("game-2"))
                .collect(Collectors.toList());
        assertEquals(1, posts.size());
        assertEquals(2, MediationServer.refused.get("/v2/initialization").get());
        TrackingEvents.InitializationEvent event = TrackingEvents.InitializationEvent.parseFrom(posts.get(0).body);
        assertEquals("game-2", event.getGameId());
        assertEquals("install-7", event.getInstallationId());
    }

    @Test
    public void retriesStopAtTheLimitAndReportTheLastReasonOnce() throws Exception {
        RetryManager retryManager = new RetryManager();
        // maxRetries 1 allows two attempts, the first plus one retry. With the script 503, 503,
        // 200, both attempts get 503, the 200 is never reached, and attempts ends at 2.
        retryManager.maxRetries = 1;
        AtomicInteger attempts = new AtomicInteger();
        Recorder recorder = new Recorder();

        retryManager.sendWithRetries(request(attempts, 503, 503, 200), "https://events.example/v2/test", recorder,
                RetryManager.CallbackFiringBehavior.FINAL_RESULT);

        InitializationTest.await(() -> !recorder.outcomes.isEmpty());
        assertEquals(2, attempts.get());
        // Under FINAL_RESULT, a last non-success status arrives through onFailure as code -
        // message, not through onResponse, and only once.
        assertEquals(Arrays.asList("failure 503 - Unavailable"), recorder.outcomes);
    }

    @Test
    public void perAttemptForwardsEveryOutcomeWhileFinalResultForwardsOnlyTheSuccess() throws Exception {
        RetryManager retryManager = new RetryManager();
        AtomicInteger perAttempt = new AtomicInteger();
        AtomicInteger finalResult = new AtomicInteger();
        Recorder every = new Recorder();
        Recorder last = new Recorder();

        // The script 0, 500, 200 gives a connection failure, then a 500, then success on the third
        // attempt, which a new RetryManager must allow.
        retryManager.sendWithRetries(request(perAttempt, 0, 500, 200), "https://events.example/v2/test", every,
                RetryManager.CallbackFiringBehavior.PER_ATTEMPT);
        retryManager.sendWithRetries(request(finalResult, 0, 500, 200), "https://events.example/v2/test", last,
                RetryManager.CallbackFiringBehavior.FINAL_RESULT);

        // Waits for both recorders together, since each send runs its attempts on its own.
        InitializationTest.await(() -> every.outcomes.size() == 3 && last.outcomes.size() == 1);
        // PER_ATTEMPT forwards the 500 through onResponse as it happens, whereas FINAL_RESULT
        // drops the earlier failures and forwards only the 200.
        assertEquals(Arrays.asList("failure connection refused", "response 500", "response 200"), every.outcomes);
        assertEquals(Arrays.asList("response 200"), last.outcomes);
    }
}
