/*
 * Drives SDK initialization through states held in an atomic reference. The first initialize call
 * moves UNINITIALIZED to INITIALIZING, sends start tracking and submits an InitializationTask to
 * the background executor. Listeners that arrive before completion wait in pendingListeners, and
 * notifyInitializationListeners calls each one once and empties the list. A call made after
 * INITIALIZED posts its listener to the main thread. createAdapter builds an initialization
 * adapter wrapper for one network named in the service response, or returns null when mapping or
 * lookup throws IllegalArgumentException.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationApi;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterLoader;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.TrackingEventLogger;
import com.unity3d.mediation.tracking.TrackingSender;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class SdkInitializer implements Initializer {

    public final SdkComponents components;
    public final InstantiationApi instantiationClient;
    public final AtomicReference<InitializationState> state;
    public final AdapterRegistry adapterRegistry;

    /**
     * Listeners waiting for initialization to finish; the list is cleared after each notification
     * pass, so no queued listener is called twice by it.
     */
    public final ArrayList<IInitializationListener> pendingListeners;

    public final TrackingSender trackingSender;
    public final TrackingEventLogger trackingReporter;
    public final AdapterContext adapterContext;

    public final MainThreadExecutor mainThreadExecutor;
    public final ExecutorService executor;

    public final Context context;

    /**
     * Reads "UNINITIALIZED" until initialize sets it to the game id.
     */
    public String configKey;
    public String installationId;

    public InitializationManager manager;

    public SdkInitializer(SdkComponents components,
                   InstantiationApi instantiationClient,
                   AdapterRegistry adapterRegistry,
                   TrackingSender trackingSender,
                   TrackingEventLogger trackingReporter,
                   AdapterContext adapterContext,
                   MainThreadExecutor mainThreadExecutor,
                   ExecutorService executor,
                   Context context) {
        this.components = components;
        this.instantiationClient = instantiationClient;
        this.adapterRegistry = adapterRegistry;
        this.trackingSender = trackingSender;
        this.trackingReporter = trackingReporter;
        this.adapterContext = adapterContext;
        this.mainThreadExecutor = mainThreadExecutor;
        // Fails at construction when no executor is given, since initialize submits its work to
        // it.
        this.executor = Objects.requireNonNull(executor);
        this.context = context;
        pendingListeners = new ArrayList<>();
        state = new AtomicReference<>(InitializationState.UNINITIALIZED);
        configKey = "UNINITIALIZED";
    }

    @Override
    public void initialize(InitializationConfiguration configuration) {
        Objects.requireNonNull(configuration);

        // configKey, installationId and manager are overwritten on every call, including calls
        // made while initialization runs or after it has finished.
        configKey = configuration.gameId;
        installationId = configuration.options.get("installation_id");

        trackingReporter.trackSimpleEvent(installationId);

        manager = new InitializationManager(configKey, trackingReporter, adapterRegistry);

        IInitializationListener initializationListener = configuration.initializationListener;

        // compareAndSet lets only one caller start initialization, even when calls race. A call
        // made while INITIALIZING queues its listener with the pending ones.
        if (state.compareAndSet(InitializationState.UNINITIALIZED, InitializationState.INITIALIZING)) {
            trackingReporter.trackKeyValueEvent(configKey, "00000000-0000-0000-0000-000000000000");
            trackingSender.trackInitializationStart(configKey, installationId);

            // The remaining initialization runs on the background executor.
            executor.submit(new InitializationTask(this, initializationListener));
        } else if (state.get() == InitializationState.INITIALIZED) {
            Logger.info("Acme Adkit SDK has already initialized.");

            // A listener passed again is notified right away.
            if (initializationListener != null) {
                mainThreadExecutor.execute(() ->
                        initializationListener.onInitializationComplete());
            }
            // Also drains any listeners still queued, on the calling thread rather than the main
            // thread.
            notifyInitializationListeners();
        } else if (initializationListener != null) {
            addInitializationListener(initializationListener);
        }
    }

    /**
     * Converts the response's network name, takes that network's adapter loader from the shared
     * manager and wraps both with the adapter context. An IllegalArgumentException from any of
     * these steps is logged at debug level and becomes a null result, so callers must skip null.
     */
    public final AdapterWrapper createAdapter(AdapterContext adapterContext,
                                         Sdk.InitializationResponse.AdapterClass adapterClass) {
        AdapterWrapper adapter;
        try {
            AdNetwork networkName =
                    SdkHelpers.adNetwork(adapterClass.getAdnetworkName());
            AdapterLoader adapterLoader =
                    MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(networkName);
            adapter = new InitializationAdapterWrapper(adapterContext, adapterLoader,
                    networkName);
        } catch (IllegalArgumentException ex) {
            String errorMsg = "AdapterFactory.getAdapter(" +
                    adapterClass.getAdnetworkName().name() + ") failed with exception " + ex
                    .getMessage();
            Logger.debug(errorMsg);
            return null;
        }
        return adapter;
    }

    @Override
    public void addInitializationListener(IInitializationListener listener) {
        // In INITIALIZED the listener runs at once on the caller's thread. A state not listed here
        // leaves it neither queued nor called.
        switch (state.get()) {
            case INITIALIZING:
            case UNINITIALIZED:
                pendingListeners.add(listener);
                break;
            case INITIALIZED:
                listener.onInitializationComplete();
                break;
        }
    }

    @Override
    public InitializationState getState() {
        return state.get();
    }

    @Override
    public String getConfigKey() {
        return configKey;
    }

    @Override
    public String getInstallationId() {
        return installationId;
    }

    /**
     * Calls queued listeners in the order they were added, then empties the list.
     */
    public final void notifyInitializationListeners() {
        for (IInitializationListener listener : pendingListeners) {
            listener.onInitializationComplete();
        }
        pendingListeners.clear();
    }
}
