package com.google.firebase.database.core.view;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/** The mediation SDK's small helpers: elapsed time, adapter versions and network names. */
public final class f {

    private f() {
    }

    /** Milliseconds elapsed since start, a SystemClock.elapsedRealtime() reading. */
    public static long a(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    public static String c(Enums.AdNetworkName network) {
        return MediationAdaptersManager.INSTANCE.getAdapterSummary(e(network)).adapterSdkVersion;
    }

    public static String d(Enums.AdNetworkName network) {
        return MediationAdaptersManager.INSTANCE.getAdapterSummary(e(network)).adNetworkSdkVersion;
    }

    /** Throws IllegalArgumentException for a network the SDK has no adapters for. */
    public static AdNetwork e(Enums.AdNetworkName network) {
        return AdNetwork.valueOf(network.name());
    }

    public static long f(long a, long b) {
        return Math.min(a, b);
    }
}
