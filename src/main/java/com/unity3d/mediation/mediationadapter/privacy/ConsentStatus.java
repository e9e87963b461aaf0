/*
 * A user's consent answer, either granted or denied.
 */
package com.unity3d.mediation.mediationadapter.privacy;

public enum ConsentStatus {
    CONSENT_GRANTED,
    CONSENT_DENIED
}
