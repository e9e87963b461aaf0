/*
 * Gathers header bidding tokens from every registered adapter in parallel and returns those that
 * arrive within a time limit. collectBiddingTokens asks each adapter for a token through a
 * listener and records either a metric or a network error for each answer. It then blocks the
 * calling thread on a latch until all adapters have answered or timeoutMillis has passed. Tokens
 * land in a concurrent map keyed like the adapter map and are then turned into BiddingTokenInfo
 * entries carrying network, init parameters and version strings. The same timeoutMillis bounds
 * each adapter fetch and the overall wait.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.BiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.TokenListener;
import com.unity3d.mediation.mediationadapter.TokenRequest;
import com.unity3d.mediation.mediationadapter.errors.AdapterTokenError;
import com.unity3d.mediation.tracking.TrackingEventLogger;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implementation for the AdapterRegistry interface.
 */
public class BiddingTokenProvider implements AdapterRegistry {
    /**
     * Used both as the per-adapter fetch limit and as the overall wait. setTimeoutMillis never
     * sets it below 100.
     */
    public long timeoutMillis = 100L;

    public final TrackingEventLogger trackingReporter;

    /**
     * Keyed by the registration key; a later registration under the same key replaces the earlier
     * adapter.
     */
    public final HashMap<String, AdapterWrapper> adapters = new HashMap<>();

    public BiddingTokenProvider(TrackingEventLogger trackingEventLogger) {
        this.trackingReporter = trackingEventLogger;
    }

    @Override
    public void setTimeoutMillis(long timeoutMillis) {
        // Values under 100 are ignored, not clamped: setTimeoutMillis(50) keeps the previous
        // value, while setTimeoutMillis(250) takes effect.
        if (timeoutMillis < 100) {
            return;
        }

        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void registerAdapter(String key, AdapterWrapper adapter) {
        // Null or empty keys are dropped without notice.
        if (key == null || key.isEmpty()) {
            return;
        }
        adapters.put(key, adapter);
    }

    @Override
    public ArrayList<BiddingTokenInfo> collectBiddingTokens(String gameId, String adUnitId,
                                                  TokenRequest loadRequest) {
        ArrayList<BiddingTokenInfo> biddingTokens = new ArrayList<>();
        // With no adapters there is nothing to wait for, so an empty list returns at once and no
        // latch is built.
        if (adapters.isEmpty()) {
            return biddingTokens;
        }
        // Written from the listener callbacks and read after the wait, so it must accept writes
        // from whatever thread each adapter answers on.
        Map<String, String> tokenMap = new ConcurrentHashMap<>();
        // One count per adapter. Each listener path counts down once, so the latch reaches zero
        // only when every adapter has answered, whether it succeeded or failed.
        CountDownLatch countDownLatch = new CountDownLatch(adapters.size());
        for (Map.Entry<String, AdapterWrapper> adaterEntry : adapters.entrySet()) {
            AdapterWrapper adapter = adaterEntry.getValue();
            Enums.AdNetworkName network = adapter.getAdNetworkName();

            long startTime = SystemClock.elapsedRealtime();
            // Built before the fetch so that both the empty-token path and the failure path report
            // the network, versions and initialization state as they were at request time.
            final String errorPrefix = "Unable to retrieve header bidding token for ad network: "
                    + network
                    + ", adapterVersion: " + SdkHelpers.adapterVersion(network)
                    + ", sdkVersion: " + SdkHelpers.adNetworkSdkVersion(network)
                    + ", adapterInitializationState: " + adapter.getInitializationState().name()
                    + ", due to:";
            adapter.fetchBiddingToken(new TokenListener() {
                @Override
                public void onTokenReceived(String token) {
                    // A null or empty token counts as a failure: it is reported as NO_TOKEN and
                    // not stored, so that network gets no entry in the result.
                    if (token == null || token.isEmpty()) {
                        String errorMsg = errorPrefix + " null or missing token returned by the ad network.";
                        Logger.info(errorMsg);
                        trackingReporter.trackNetworkError(
                                gameId,
                                adUnitId,
                                SdkHelpers.adNetwork(network),
                                adapter.getInitializationState(),
                                AdapterTokenError.NO_TOKEN,
                                errorMsg,
                                SdkHelpers.elapsedSince(startTime));
                    } else {
                        // Stored under the adapter's own key so that the assembly loop can find
                        // the wrapper again.
                        tokenMap.put(adaterEntry.getKey(), token);
                        trackingReporter.trackMetricLong(
                                gameId,
                                adUnitId,
                                SdkHelpers.adNetwork(network),
                                SdkHelpers.elapsedSince(startTime),
                                adapter.getInitializationState());
                    }
                    countDownLatch.countDown();
                }

                @Override
                public void onTokenFailed(AdapterTokenError code, String message) {
                    long elapsedTime = SdkHelpers.elapsedSince(startTime);
                    StringBuilder msg = new StringBuilder();
                    msg.append(errorPrefix).append(" ").append(message)
                            .append(" ").append("Whole token fetch operation took ").append(elapsedTime)
                            .append(" ").append("ms.");
                    // The adapter's error code is passed through unchanged, and the message adds
                    // the elapsed time in ms.
                    trackingReporter.trackNetworkError(
                            gameId,
                            adUnitId,
                            SdkHelpers.adNetwork(adaterEntry.getValue().getAdNetworkName()),
                            adapter.getInitializationState(),
                            code,
                            msg.toString(),
                            elapsedTime);
                    countDownLatch.countDown();
                }
            }, loadRequest, timeoutMillis);
        }
        try {
            // Waits at most timeoutMillis and ignores whether the wait timed out, then goes on
            // with whatever tokens have arrived. Adapters that answer later are left out unless
            // their write lands before the loop below reads the map.
            countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
            // Set interrupt flag.
            Thread.currentThread().interrupt();
        }

        // Builds one BiddingTokenInfo per stored token. The result follows the concurrent map's
        // iteration order, not registration order.
        for (Map.Entry<String, String> entry : tokenMap.entrySet()) {
            AdapterWrapper wrapper = adapters.get(entry.getKey());
            biddingTokens.add(new BiddingTokenInfo(wrapper.getAdNetworkName(),
                    tokenMap.get(entry.getKey()),
                    wrapper.getInitParameters(),
                    SdkHelpers.adapterVersion(wrapper.getAdNetworkName()),
                    SdkHelpers.adNetworkSdkVersion(wrapper.getAdNetworkName())));
        }
        return biddingTokens;
    }
}
