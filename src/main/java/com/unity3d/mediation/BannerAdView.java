/*
 * A FrameLayout banner that takes its trackers and installation-id source from the process-wide
 * MediationSdkImpl instance at construction, so that instance must already exist before a banner
 * is built. Per-load details such as placement, adapter, auction id, network and attempt count
 * live in atomic references, so other threads can write them, while calls to the app's listener
 * are sent to the UI thread through uiExecutor. The static getters derive tracking fields from the
 * network recorded in adNetworkName.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.tracking.TrackingSender;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A banner ad of one ad unit. It holds what its BannerEventTasks report: the loaded line item's
 * details and the SDK's trackers. Listener calls run on the activity's UI thread.
 */
public class BannerAdView extends FrameLayout {
    public final String adUnitId;
    public final IBannerAdViewListener bannerListener;
    public final TrackingSender eventTracker;
    public final DiagnosticsTracker diagnosticsTracker;
    public final Initializer installationIdProvider;
    public final Executor uiExecutor;

    public final AtomicReference<String> placementId = new AtomicReference<>();
    public final AtomicReference<MediationAdapter> adapter = new AtomicReference<>();
    public final AtomicReference<TrackingInfo> trackingInfo = new AtomicReference<>();
    public final AtomicReference<String> auctionId = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> usageType = new AtomicReference<>();
    public final AtomicReference<Enums.AdNetworkName> adNetworkName = new AtomicReference<>();
    public final AtomicInteger loadAttempt = new AtomicInteger();
    public final ImpressionData.Builder impressionData = new ImpressionData.Builder();
    public final Map<String, String> diagnosticsEventExtras = new HashMap<>();
    /** Counted down once the banner is ready; the impression waits for it. */
    public volatile CountDownLatch impressionLatch;
    public volatile boolean isBidding;

    public BannerAdView(Activity activity, String adUnitId, IBannerAdViewListener bannerListener) {
        super(activity);
        // The cast throws ClassCastException if the instance is another implementation, and a null
        // instance makes the field reads below throw NullPointerException.
        MediationSdkImpl sdk = (MediationSdkImpl) MediationSdkImpl.instance;
        this.adUnitId = adUnitId;
        this.bannerListener = bannerListener;
        this.eventTracker = sdk.trackingSender;
        this.diagnosticsTracker = sdk.trackingReporter;
        this.installationIdProvider = sdk.sdkInitializer;
        // Every uiExecutor task goes through the activity's runOnUiThread. That call runs the task
        // at once when already on the UI thread and queues it otherwise.
        this.uiExecutor = activity::runOnUiThread;
    }

    public static String getAdapterVersion(BannerAdView adView) {
        // Passes the current network, which is null until a load records one.
        return SdkHelpers.adapterVersion(adView.adNetworkName.get());
    }

    public static AdUnitFormat getAdUnitFormat(BannerAdView adView) {
        // The same banner format for every view.
        return AdUnitFormat.AD_UNIT_FORMAT_BANNER;
    }

    public static String getNetworkName(BannerAdView adView) {
        // String.valueOf turns a null network into the text "null" instead of throwing.
        return String.valueOf(adView.adNetworkName.get());
    }

    public Map<String, String> getDiagnosticsEventExtras() {
        // Returns the live HashMap itself, not a copy, so changes made by callers show up in later
        // events.
        return diagnosticsEventExtras;
    }

    /** The app's listener for the banner. */
    public interface IBannerAdViewListener {
        void onBannerAdViewClicked(BannerAdView bannerAdView);
    }

    /** Receives the events of the banner's ad network adapter. */
    public static class AdapterListener {
        public final BannerAdView adView;

        public AdapterListener(BannerAdView adView) {
            this.adView = adView;
        }
    }
}
