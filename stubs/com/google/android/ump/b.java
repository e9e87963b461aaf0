// Stands in for UMP's ConsentForm (shrunk name b): showing it records the user's consent.
package com.google.android.ump;

import android.app.Activity;

public class b {
    public final ConsentInformation consentInformation;

    public b(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        consentInformation.consentStatus = ConsentInformation.OBTAINED;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(e formError);
    }
}
