package com.unity3d.mediation.mediationadapter;

import android.content.Context;

/** Interface for initializing an ad network adapter and getting its bidding tokens. */
public interface AdapterLoader {
    /**
     * Initializes the ad network
     *
     * @param context context
     * @param listener told whether the adapter initialized
     * @param parameters the adapter's parameters and the consents
     */
    void initialize(Context context, InitializationListener listener, AdapterParameters parameters);

    /**
     * Gets a bidding token
     *
     * @param context context
     * @param request the request data
     * @param listener receives the bidding token or the reason there is none
     */
    void getToken(Context context, TokenRequest request, TokenListener listener);

}
