// Stands in for the alienads wrapper's consent-form dismissed callback.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.e;

public class c implements com.google.android.ump.b.OnConsentFormDismissedListener {
    public c(Activity activity) {
    }

    @Override
    public void onConsentFormDismissed(e formError) {
        Log.i("alienads", "consent status " + d.a.getConsentStatus());
    }
}
