package com.unity3d.mediation.ironsourceadapter.ironsource;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

/**
 * appKey and instanceId come from the adapter parameters. consent follows the GDPR consent and
 * doNotSell the CCPA one ("true" when the user refused); both stay null when the law's consent is
 * not known.
 */
public final class IronSourceSettings {
    public final String appKey;
    public final String instanceId;
    public final String consent;
    public final String doNotSell;

    public IronSourceSettings(String appKey, String instanceId, String consent, String doNotSell) {
        this.appKey = appKey;
        this.instanceId = instanceId;
        this.consent = consent;
        this.doNotSell = doNotSell;
    }

    public static IronSourceSettings fromParams(AdapterParameters params) {
        return new IronSourceSettings((String) params.parameters.get("appKey"), (String) params.parameters.get("instanceId"),
                granted(params.consents.get(PrivacyLaw.GDPR), "true", "false"),
                granted(params.consents.get(PrivacyLaw.CCPA), "false", "true"));
    }

    static String granted(ConsentStatus status, String whenGranted, String whenDenied) {
        if (status == ConsentStatus.CONSENT_GRANTED) return whenGranted;
        if (status == ConsentStatus.CONSENT_DENIED) return whenDenied;
        return null;
    }
}
