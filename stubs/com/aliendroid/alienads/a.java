// Stands in for the alienads wrapper's consent-update callback: loads the consent form.
package com.aliendroid.alienads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public class a implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadConsentForm(activity, new androidx.room.b(activity), androidx.room.h.zeroKind);
    }
}
