/*
 * Holds the base hostname for each service, seeded with defaults in the constructor. The map is
 * public, and MediationSdkImpl.configureHostnames overwrites its entries with hostnames from the
 * service configuration.
 */
package com.unity3d.mediation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides hostnames to be used by the SDK.
 */
public final class HostnameConfig implements HostnameProvider {

    public final Map<HostnameProvider.Service, String> hostnames = new LinkedHashMap<>();

    public HostnameConfig() {
        hostnames.put(HostnameProvider.Service.INSTANTIATION, "https://config.example");
        hostnames.put(HostnameProvider.Service.TRACKING, "https://events.example");
        hostnames.put(HostnameProvider.Service.DIAGNOSTICS, "https://events.example");
        hostnames.put(HostnameProvider.Service.S2S, "");
    }

}
