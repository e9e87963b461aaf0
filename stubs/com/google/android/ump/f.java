// Stands in for UMP's OnConsentFormLoadFailureListener (shrunk name f).
package com.google.android.ump;

public interface f {
    void onConsentFormLoadFailure(e error);
}
