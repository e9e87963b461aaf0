/*
 * Reasons SDK initialization can fail; its single constant marks a failed initialization request.
 */
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
    INITIALIZATION_REQUEST_FAILED
}
