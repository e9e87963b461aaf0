/*
 * Why showing failed: the ad was not loaded, or the ad network reported an error.
 */
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterShowError {
    AD_NOT_LOADED,
    ADAPTER_AD_NETWORK_ERROR
}
