package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterTokenError;

/** Receives an adapter's bidding token or the reason there is none. */
public interface TokenListener {
    void onTokenReceived(String token);

    void onTokenFailed(AdapterTokenError error, String message);
}
