/*
 * Reports the outcome of one ad network adapter's initialization. When built, it records a start
 * time and the adapter and network SDK versions. On success or failure it logs a message and sends
 * the elapsed initialization time, network, placement and parameters to the diagnostics tracker. A
 * failure also passes the adapter's error and message along.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.Map;

public class AdapterInitListener implements InitializationListener {
    public final Map<String, String> params;
    public final com.unity3d.mediation.tracking.DiagnosticsTracker tracker;
    public final Enums.AdNetworkName adNetwork;
    public final String adapterVersion;
    public final String sdkVersion;
    public final String placementId;
    /**
     * Captured at construction from the monotonic clock, so elapsed time counts from when the
     * listener was created and is unaffected by wall-clock changes.
     */
    public final long startTimeMillis = SystemClock.elapsedRealtime();

    public AdapterInitListener(String placementId, Map<String, String> params, AdapterWrapper adapter, com.unity3d.mediation.tracking.DiagnosticsTracker tracker) {
        this.adNetwork = adapter.getAdNetworkName();
        this.adapterVersion = SdkHelpers.adapterVersion(adapter.getAdNetworkName());
        this.sdkVersion = SdkHelpers.adNetworkSdkVersion(adapter.getAdNetworkName());
        this.params = params;
        this.tracker = tracker;
        this.placementId = placementId;
    }

    @Override
    public void onInitialized() {
        // For example, a listener built at 1000 ms and called back at 1350 ms reports 350 ms.
        long initTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        Logger.info(adNetwork + " adapter initialized. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        tracker.trackInitializationSuccess(placementId, "00000000-0000-0000-0000-000000000000", SdkHelpers.adNetwork(adNetwork), params, initTimeMillis);
    }

    @Override
    public void onFailed(AdapterInitializationError error, String errorMessage) {
        long initTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
        Logger.warning(adNetwork + " adapter failed to initialize. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");
        tracker.trackInitializationFailure(placementId, "00000000-0000-0000-0000-000000000000", SdkHelpers.adNetwork(adNetwork), params, initTimeMillis, errorMessage, error);
    }
}
