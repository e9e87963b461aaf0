// Stands in for UMP's UserMessagingPlatform: the consent form always loads.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzd;

public class UserMessagingPlatform {
    public static void loadConsentForm(Context context, g successListener, f failureListener) {
        successListener.onConsentFormLoadSuccess(new b(zzd.zza(context).zzb()));
    }
}
