/*
 * Works on the SdkInitializer's shared state: its client, adapter context, manager, state
 * reference and list of pending listeners. On failure it resets state and reports the error. On
 * success it sets INITIALIZED only after every built adapter has been handed to the manager.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * The SDK's initialization job: asks the instantiation service which adapters to start, applies
 * the hostnames and retry limit it returns, initializes the adapters, then notifies the listener
 * passed to initialize and the queued ones.
 */
public final class InitializationTask implements Runnable {

    public final SdkInitializer initializer;
    public final IInitializationListener listener;

    public InitializationTask(SdkInitializer initializer, IInitializationListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        Sdk.InitializationResponse response;
        try {
            response = initializer.instantiationClient.requestInitialization(initializer.configKey,
                    initializer.installationId, DataPrivacy.consents(initializer.context));
        } catch (Exception e) {
            Logger.error("Acme Adkit SDK failed to initialize.", e);
            // Back to UNINITIALIZED so that a later initialize call can try again.
            initializer.state.set(InitializationState.UNINITIALIZED);
            if (listener != null) {
                initializer.mainThreadExecutor.execute(() -> listener.onInitializationFailed(
                        SdkInitializationError.INITIALIZATION_REQUEST_FAILED, e.getMessage()));
            }
            // Queued listeners are called directly on the running thread, unlike the main
            // listener, which is posted to the main thread.
            for (IInitializationListener pending : initializer.pendingListeners) {
                pending.onInitializationFailed(SdkInitializationError.INITIALIZATION_REQUEST_FAILED,
                        e.getMessage());
            }
            // Clearing the list keeps a later attempt from notifying the same listeners twice.
            initializer.pendingListeners.clear();
            return;
        }

        if (response.hasHostNames()) {
            initializer.components.configureHostnames(response.getHostNames(),
                    response.hasSdkConfiguration() ? response.getSdkConfiguration() : null);
        }
        for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassesList()) {
            AdapterWrapper adapter = initializer.createAdapter(initializer.adapterContext, adapterClass);
            // A null from createAdapter skips that entry, and the remaining adapters are still
            // initialized.
            if (adapter != null) {
                initializer.manager.initializeAdapter(adapter, adapterClass.getParametersMap());
            }
        }

        // Set once the loop returns. The adapters report their own outcomes through their
        // listeners, which may come later.
        initializer.state.set(InitializationState.INITIALIZED);
        Logger.info("Acme Adkit SDK initialized.");
        if (listener != null) {
            initializer.mainThreadExecutor.execute(listener::onInitializationComplete);
        }
        initializer.notifyInitializationListeners();
    }
}
