package com.unity3d.mediation.utilities;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/** The mediation SDK's small helpers: elapsed time, adapter versions and network names. */
public final class SdkHelpers {

    private SdkHelpers() {
    }

    /** Milliseconds elapsed since start, a SystemClock.elapsedRealtime() reading. */
    public static long elapsedSince(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    public static String adapterVersion(Enums.AdNetworkName network) {
        return MediationAdaptersManager.INSTANCE.getAdapterSummary(adNetwork(network)).adapterSdkVersion;
    }

    public static String adNetworkSdkVersion(Enums.AdNetworkName network) {
        return MediationAdaptersManager.INSTANCE.getAdapterSummary(adNetwork(network)).adNetworkSdkVersion;
    }

    /** Throws IllegalArgumentException for a network the SDK has no adapters for. */
    public static AdNetwork adNetwork(Enums.AdNetworkName network) {
        return AdNetwork.valueOf(network.name());
    }
}
