package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.Map;

/** The parameters an ad network adapter is given: the line item's settings and the consents. */
public final class AdapterParameters {
    public final Map<String, Object> parameters;
    public final Map<PrivacyLaw, ConsentStatus> consents;

    public AdapterParameters(Map<String, Object> parameters, Map<PrivacyLaw, ConsentStatus> consents) {
        this.parameters = parameters;
        this.consents = consents;
    }
}
