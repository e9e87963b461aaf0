package com.unity3d.mediation.mediationadapter;

import android.content.Context;

/** Interface for loading and showing ads through an ad network adapter. */
public interface AdapterLoader {
    /**
     * Load function
     *
     * @param context context
     * @param request told whether the adapter initialized
     * @param callback Callback on success or failing
     */
    void loadAd(Context context, InitializationListener request, AdapterParameters callback);

    /**
     * Show function
     *
     * @param context context
     * @param request the request data
     * @param callback receives the bidding token or the reason there is none
     */
    void showAd(Context context, TokenRequest request, TokenListener callback);

}
