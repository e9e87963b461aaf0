// Stands in for UMP's OnConsentFormLoadSuccessListener (shrunk name g).
package com.google.android.ump;

public interface g {
    void onConsentFormLoadSuccess(b consentForm);
}
