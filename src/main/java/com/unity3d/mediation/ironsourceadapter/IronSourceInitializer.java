package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;
import android.text.TextUtils;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitState;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.TokenListener;
import com.unity3d.mediation.mediationadapter.TokenRequest;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.errors.AdapterTokenError;

/**
 * initialize starts the ironSource SDK once, shared with the ad classes. getToken returns the
 * demand-only bidding data as a token.
 */
public class IronSourceInitializer implements MediationAdapter {

    @Override
    public void initialize(Context context, InitializationListener adCallback, AdapterParameters params) {
        IronSourceSettings ironSourceSettings = IronSourceSettings.fromParams(params);

        // Checked against the raw params, while initialization below uses the key held in the
        // parsed settings.
        String appKey = (String) params.parameters.get("appKey");

        //If appKey is absent, ironSource's init method is not called and this method fails immediately.
        if (TextUtils.isEmpty(appKey)) {
            // Returns before the shared init state is touched, so a later call that has a key can
            // still initialize.
            adCallback.onFailed(AdapterInitializationError.ADAPTER_PARAM_FAILURE, "IronSource's initialization not started. Ensure ironSource's applicationKey is populated on the dashboard.");
            return;
        }

        // Initialize ironSource only once; later calls report success right away.
        IronSourceInitState initState = (IronSourceInitState) IronSourceInitState.instance;
        // Already initialized, either here or by an ad load. Consent is not applied again.
        if (initState.initialized) {
            adCallback.onInitialized();
        } else {
            // Consent and do-not-sell must be set before initISDemandOnly; a null value leaves
            // that setting untouched.
            synchronized (initState) {
                // Checked again under the lock, so a call that raced another one initializes once.
                if (!initState.initialized) {
                    String consent = ironSourceSettings.consent;
                    if (consent != null) {
                        IronSource.setConsent(Boolean.parseBoolean(consent));
                    }
                    String doNotSell = ironSourceSettings.doNotSell;
                    if (doNotSell != null) {
                        IronSource.setMetaData("do_not_sell", doNotSell);
                    }
                    IronSource.initISDemandOnly(context, ironSourceSettings.appKey, IronSource.AD_UNIT.INTERSTITIAL,
                            IronSource.AD_UNIT.REWARDED_VIDEO);
                    // Flag set before onInitialized, so any load started from that callback skips
                    // initialization.
                    initState.initialized = true;
                }
                adCallback.onInitialized();
            }
        }
    }

    @Override
    public void getToken(Context context, TokenRequest request, TokenListener listener) {
        String token = IronSource.getISDemandOnlyBiddingData();
        // Null and empty bidding data are both reported as NO_TOKEN.
        if (token != null && !token.isEmpty()) {
            listener.onTokenReceived(token);
        } else {
            listener.onTokenFailed(AdapterTokenError.NO_TOKEN, "ironSource returned a null or empty token.");
        }
    }
}
