// Stands in for the alienads wrapper's consent-update failure callback.
package com.aliendroid.alienads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.e;

public class b implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(e formError) {
        Log.w("alienads", "consent update failed");
    }
}
