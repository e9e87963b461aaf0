/*
 * Why an adapter's initialization failed: bad adapter parameters or an ad network error.
 */
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterInitializationError {
    ADAPTER_PARAM_FAILURE,
    ADAPTER_AD_NETWORK_ERROR
}
