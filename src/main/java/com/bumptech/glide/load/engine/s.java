package com.bumptech.glide.load.engine;

import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.Map;

/** The parameters an ad network adapter is given: the line item's settings and the consents. */
public final class s {
    public final Map<String, Object> a;
    public final Map<PrivacyLaw, ConsentStatus> b;

    public s(Map<String, Object> parameters, Map<PrivacyLaw, ConsentStatus> consents) {
        this.a = parameters;
        this.b = consents;
    }
}
