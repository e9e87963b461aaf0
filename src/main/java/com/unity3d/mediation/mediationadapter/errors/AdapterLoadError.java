/*
 * Why an adapter's load failed: bad adapter parameters or an ad network error.
 */
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterLoadError {
    ADAPTER_PARAM_FAILURE,
    ADAPTER_AD_NETWORK_ERROR
}
