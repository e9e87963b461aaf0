/*
 * Callback pair for SDK initialization: one method for success, one for failure with an error code
 * and a message.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(SdkInitializationError errorCode, String msg);
}
