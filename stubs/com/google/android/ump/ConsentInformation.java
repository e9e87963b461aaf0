// Stands in for UMP's ConsentInformation: every update succeeds and asks for consent until a form was shown.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;
    public int consentStatus;

    public void requestConsentInfoUpdate(Activity activity, d parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        // The failure listener is never called here. The library can also fail, or report that
        // consent is not required.
        if (consentStatus != OBTAINED) {
            consentStatus = REQUIRED;
        }
        successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(e formError);
    }
}
