// Stands in for UMP's internal component holder: one ConsentInformation per process.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zzd {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static zzd zza(Context context) {
        return new zzd();
    }

    public ConsentInformation zzb() {
        return consentInformation;
    }
}
