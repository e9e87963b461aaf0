/*
 * Reasons an ad load can fail; WaterfallAdLoader reports NETWORK_ERROR when fetching the waterfall
 * fails.
 */
package com.unity3d.mediation.errors;

public enum LoadError {
    SDK_NOT_INITIALIZED,
    NETWORK_ERROR,
    NO_FILL
}
