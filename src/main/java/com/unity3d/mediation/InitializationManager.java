/*
 * Holds the config key, tracker and registry that every adapter initialization uses.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.tracking.TrackingEventLogger;

import java.util.Map;

/**
 * Registers each adapter the initialization response names and initializes it, reporting the
 * result to the diagnostics tracker.
 */
public class InitializationManager {

    public final String configKey;
    public final TrackingEventLogger trackingReporter;
    public final AdapterRegistry adapterRegistry;

    public InitializationManager(String configKey, TrackingEventLogger trackingReporter,
                                 AdapterRegistry adapterRegistry) {
        this.configKey = configKey;
        this.trackingReporter = trackingReporter;
        this.adapterRegistry = adapterRegistry;
    }

    public void initializeAdapter(AdapterWrapper adapter, Map<String, String> parameters) {
        // Registration comes before initialize and is keyed by the network's enum name, so the
        // adapter is in the registry while it is still initializing and also if it fails.
        adapterRegistry.registerAdapter(adapter.getAdNetworkName().name(), adapter);
        // Each call gets its own listener carrying the same parameters, so results are reported
        // per adapter.
        adapter.initialize(parameters,
                new AdapterInitListener(configKey, parameters, adapter, trackingReporter));
    }
}
