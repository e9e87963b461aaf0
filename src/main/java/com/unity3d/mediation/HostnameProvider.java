package com.unity3d.mediation;

/** Names the services whose hostnames the SDK is given. */
public interface HostnameProvider {
    enum Service {
        INSTANTIATION,
        TRACKING,
        DIAGNOSTICS,
        S2S
    }
}
