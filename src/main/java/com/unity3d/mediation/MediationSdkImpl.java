/*
 * Builds and wires every SDK service in one constructor: a shared pool of eight named threads,
 * hostname and retry settings, tracking, server-to-server event sending, the instantiation client,
 * the bidding token registry, the initializer and the waterfall ad loader. Single instances of
 * hostnameConfig, retryManager, the session provider and the HTTP client are passed to several
 * services, so changes made through configureHostnames reach every holder. The construction order
 * matters because each service takes the ones built before it as arguments.
 */
package com.unity3d.mediation;

import android.app.Application;
import android.content.Context;

import com.unity3d.mediation.deviceinfo.AndroidDeviceInfo;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.s2s.S2sEventSender;
import com.unity3d.mediation.s2s.S2sSender;
import com.unity3d.mediation.tracking.DefaultTrackingEventLogger;
import com.unity3d.mediation.tracking.DefaultTrackingSender;
import com.unity3d.mediation.tracking.HttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingEventLogger;
import com.unity3d.mediation.tracking.TrackingSender;
import com.unity3d.mediation.utilities.DefaultUtilities;
import com.unity3d.mediation.utilities.Utilities;
import com.unity3d.mediation.waterfallservice.WaterfallRunner;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediationSdkImpl implements SdkComponents {

    public static SdkComponents instance;

    public final ExecutorService executor;

    public final DeviceInfoProvider deviceInfo;
    public final HostnameConfig hostnameConfig;

    public final RetryManager retryManager;

    public final ApplicationHolder applicationHolder;

    public final Initializer sdkInitializer;
    public final TrackingEventLogger trackingReporter;
    public final TrackingSender trackingSender;
    public final S2sSender s2sClient;

    public final Utilities utilities;

    public final AdapterRegistry adapterRegistry;

    public final ConfigurationFetcher configFetcher;

    public final WaterfallLoadCallback adapterManager;

    public final MainThreadExecutor mainThreadExecutor;

    public MediationSdkImpl(Context context) {
        // Fixed pool of 8 threads named by NamedThreadFactory. It is passed to both SdkInitializer
        // and WaterfallRunner, so initialization and waterfall work share these threads.
        this.executor = Executors.newFixedThreadPool(8, new NamedThreadFactory());
        hostnameConfig = new HostnameConfig();
        // A context whose getApplicationContext result is not an Application throws
        // ClassCastException here.
        applicationHolder = new DefaultApplicationHolder((Application) context
                .getApplicationContext());

        HttpTrackingClient httpTrackingClient = new HttpTrackingClient();
        retryManager = new RetryManager();
        // One instance shared by the tracking logger, the tracking sender, the S2S sender and the
        // instantiation client.
        SessionProvider sessionProvider = new SessionProvider();
        deviceInfo = new AndroidDeviceInfo(context);

        // Built before trackingSender and the instantiation client, which take it as an argument.
        trackingReporter = new DefaultTrackingEventLogger(
                hostnameConfig,
                httpTrackingClient,
                sessionProvider,
                deviceInfo);
        trackingSender = new DefaultTrackingSender(
                hostnameConfig,
                sessionProvider,
                httpTrackingClient,
                trackingReporter,
                deviceInfo,
                retryManager);

        s2sClient =
                new S2sEventSender(
                        hostnameConfig,
                        sessionProvider,
                        httpTrackingClient,
                        retryManager);

        utilities = new DefaultUtilities();

        InstantiationServiceClient instantiationClient = new InstantiationServiceClient(
                hostnameConfig,
                httpTrackingClient,
                sessionProvider,
                trackingReporter,
                utilities,
                deviceInfo,
                new com.unity3d.mediation.instantiationservice.RequestBackoff(6));

        // The same registry instance is handed to SdkInitializer below.
        adapterRegistry = new BiddingTokenProvider(trackingReporter);
        AdapterContext adapterContext = new AdapterContext(context);
        mainThreadExecutor = new DefaultMainThreadExecutor();

        // Receives this before configFetcher and adapterManager are assigned, so reading those
        // through components during the initializer's own construction would give null.
        sdkInitializer = new SdkInitializer(
                this,
                instantiationClient,
                adapterRegistry,
                trackingSender,
                trackingReporter,
                adapterContext,
                mainThreadExecutor,
                executor,
                context);

        configFetcher = new DefaultConfigurationFetcher(
                instantiationClient,
                trackingSender);

        // Built last because it needs sdkInitializer.
        adapterManager = new WaterfallAdLoader<>(
                trackingReporter,
                trackingSender,
                new WaterfallRunner(
                        executor,
                        trackingReporter),
                sdkInitializer);
    }

    /**
     * Overwrites all four default hostnames in the shared map. configuration may be null, and then
     * the retry limit stays as it was.
     */
    public void configureHostnames(Sdk.HostNames hostNames,
                                   Sdk.InitializationResponse.SdkConfiguration
                                           configuration) {
        Map<HostnameProvider.Service, String> hostnames = hostnameConfig.hostnames;
        hostnames.put(HostnameProvider.Service.INSTANTIATION, hostNames.getWaterfallInstantiationHostname());
        hostnames.put(HostnameProvider.Service.TRACKING, hostNames.getTrackingHostname());
        hostnames.put(HostnameProvider.Service.DIAGNOSTICS, hostNames.getDiagnosticEventHostname());
        hostnames.put(HostnameProvider.Service.S2S, hostNames.getS2SHostname());
        if (configuration != null) {
            // Narrows the long retry count to int; a value beyond int range wraps around.
            retryManager.maxRetries = (int) configuration
                    .getHttpMaxNumRetries();
        }
    }
}
