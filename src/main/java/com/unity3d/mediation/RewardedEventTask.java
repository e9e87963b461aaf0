/*
 * Runs one rewarded ad event for a RewardedAdEventSource by integer code: 0 is a click, 1 a close,
 * 2 an impression with built data, 3 an impression without data, and any other code a show. This
 * numbering differs from InterstitialEventTask, so codes cannot be swapped between the two.
 */
package com.unity3d.mediation;

// Runs the rewarded ad event selected by the event code.
public final class RewardedEventTask implements Runnable {
    public final int eventCode;
    public final RewardedAdEventSource source;

    public RewardedEventTask(RewardedAdEventSource source, int eventCode) {
        this.eventCode = eventCode;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (eventCode) {
            case 0:
                source.showListener.onRewardedClicked(source.rewarded);
                return;
            case 1:
                source.showListener.onRewardedClosed(source.rewarded);
                return;
            case 2:
                // Publishes under the source's network name.
                ImpressionEventPublisher.publishImpression(source.networkName, source.impressionData.build());
                return;
            case 3:
                ImpressionEventPublisher.publishImpression(source.networkName, null);
                return;
            default:
                source.showListener.onRewardedShowed(source.rewarded);
        }
    }
}
