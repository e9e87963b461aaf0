/*
 * Starts SDK initialization, reports its state to listeners, and exposes the config key and
 * installation id.
 */
package com.unity3d.mediation;

public interface Initializer {
    void initialize(InitializationConfiguration configuration);

    void addInitializationListener(IInitializationListener listener);

    InitializationState getState();

    String getConfigKey();

    String getInstallationId();
}
