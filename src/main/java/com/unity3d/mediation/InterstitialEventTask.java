/*
 * Runs one interstitial event posted by InterstitialAdEventSource: 0 is shown, 1 an impression
 * with built data, 2 an impression without data, 3 a click, and any other code a close.
 */
package com.unity3d.mediation;

// Runs the interstitial event selected by the event code.
public final class InterstitialEventTask implements java.lang.Runnable {
    public final int eventCode;
    public final InterstitialAdEventSource source;

    public InterstitialEventTask(InterstitialAdEventSource interstitialAdEventSource, int eventCode) {
        this.eventCode = eventCode;
        this.source = interstitialAdEventSource;
    }

    @Override
    public final void run() {
        switch (eventCode) {
            case 0:
                source.showListener.onInterstitialShowed(source.ad);
                return;
            case 1:
                // Impressions are published under the network name; code 1 relies on the source
                // having already set the builder's id and timestamp.
                ImpressionEventPublisher.publishImpression(source.networkName, source.impressionData.build());
                return;
            case 2:
                ImpressionEventPublisher.publishImpression(source.networkName, null);
                return;
            case 3:
                source.showListener.onInterstitialClicked(source.ad);
                return;
            default:
                source.showListener.onInterstitialClosed(source.ad);
        }
    }
}
