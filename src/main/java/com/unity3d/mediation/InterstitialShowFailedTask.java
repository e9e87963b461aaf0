/*
 * Holds one show failure so that it can be posted to another thread and handed to the app's
 * listener later. The source, error and message are fixed at construction, and running the task
 * makes a single listener call.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/** Tells the app's show listener that the interstitial failed to show. */
public final class InterstitialShowFailedTask implements Runnable {
    public final InterstitialAdEventSource source;
    public final AdapterShowError error;
    public final String message;

    public InterstitialShowFailedTask(InterstitialAdEventSource source, AdapterShowError error, String message) {
        this.source = source;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener and the ad are read from the source when the task runs, not when it is
        // built.
        source.showListener.onInterstitialFailedShow(source.ad, error, message);
    }
}
