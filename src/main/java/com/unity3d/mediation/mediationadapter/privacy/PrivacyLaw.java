/*
 * Names four privacy regimes: CCPA, GDPR, and PIPL split into ad personalization and data
 * transport.
 */
package com.unity3d.mediation.mediationadapter.privacy;

public enum PrivacyLaw {
    CCPA,
    GDPR,
    PIPLAdPersonalization,
    PIPLDataTransport
}
