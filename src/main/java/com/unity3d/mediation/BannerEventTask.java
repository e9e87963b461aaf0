/*
 * Executes one banner ad event chosen by an integer code. Code 0 waits for the view's impression
 * latch, tracks impression and show, then queues code 3 or 4 on the view's UI executor. Code 1
 * forwards a click to the banner listener, and code 2 sends banner diagnostics. Code 3 publishes
 * the built impression data, and any other code publishes a null impression. All data is read from
 * the ad view held by the adapter listener.
 */
package com.unity3d.mediation;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Runs the banner event selected by the event code.
public final class BannerEventTask implements Runnable {
    public final int eventCode;
    public final BannerAdView.AdapterListener adapterListener;

    public BannerEventTask(BannerAdView.AdapterListener view, int eventCode) {
        this.eventCode = eventCode;
        this.adapterListener = view;
    }

    @Override
    public final void run() {
        switch (eventCode) {
            case 0:
                try {
                    // Waits up to 10 seconds for the latch before tracking the impression.
                    CountDownLatch latch = adapterListener.adView.impressionLatch;
                    // A null latch skips waiting. await blocks the running thread for up to 10
                    // seconds and returns false on timeout, in which case nothing is tracked or
                    // published.
                    if (latch != null && !latch.await(10L, TimeUnit.SECONDS)) {
                        Logger.info("Impression unable to be called.");
                    } else {
                        BannerAdView adView = adapterListener.adView;
                        adView.eventTracker.trackImpression(adView.placementId.get(), adView.adapter.get(), adView.trackingInfo.get(), BannerAdView.getAdapterVersion(adView), adView.adUnitId, adView.auctionId.get(), adView.usageType.get(), adView.installationIdProvider.getInstallationId(), adView.loadAttempt.get());
                        adView.eventTracker.trackShow(adView.placementId.get(), adView.adapter.get(), adView.trackingInfo.get(), BannerAdView.getAdapterVersion(adView), adView.adUnitId, adView.auctionId.get(), adView.usageType.get(), adView.installationIdProvider.getInstallationId(), adView.loadAttempt.get());
                        // Bidding views get a fresh impression id and timestamp before code 3 is
                        // queued, so build() in that task sees them; other views publish with no
                        // data through code 4.
                        if (adView.isBidding) {
                            adView.impressionData.impressionId = UUID.randomUUID().toString();
                            adView.impressionData.timestamp = String.valueOf(new Date().getTime());
                            adView.uiExecutor.execute(new BannerEventTask(adapterListener, 3));
                        } else {
                            adView.uiExecutor.execute(new BannerEventTask(adapterListener, 4));
                        }
                    }
                } catch (InterruptedException e) {
                    Logger.info("Impression unable to be called.");
                    // Restores the interrupt flag that await cleared, so code further up this
                    // thread can still see the interruption.
                    Thread.currentThread().interrupt();
                }
                return;
            case 1:
                adapterListener.adView.bannerListener.onBannerAdViewClicked(adapterListener.adView);
                return;
            case 2:
                adapterListener.adView.diagnosticsTracker.trackBannerDiagnostics(BannerAdView.getAdapterVersion(adapterListener.adView), BannerAdView.getAdUnitFormat(adapterListener.adView), BannerAdView.getNetworkName(adapterListener.adView), adapterListener.adView.adapter.get(), adapterListener.adView.usageType.get(), adapterListener.adView.placementId.get(), adapterListener.adView.getDiagnosticsEventExtras());
                return;
            case 3:
                ImpressionEventPublisher.publishImpression(adapterListener.adView.adUnitId, adapterListener.adView.impressionData.build());
                return;
            // Handles code 4 and any other unlisted code.
            default:
                ImpressionEventPublisher.publishImpression(adapterListener.adView.adUnitId, null);
        }
    }
}
