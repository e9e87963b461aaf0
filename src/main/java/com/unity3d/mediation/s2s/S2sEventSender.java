package com.unity3d.mediation.s2s;

import com.google.android.play.core.internal.f;
import com.unity3d.mediation.HostnameProvider;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.TrackingClient;

/**
 * Sender for server-to-server events.
 *
 */
public class S2sEventSender implements S2sSender {

    /**
     * The constructor only stores these four references. It sends nothing and checks none of them.
     */
    public final HostnameProvider config;
    public final f taskQueue;
    public final TrackingClient trackingClient;
    public final RetryManager retryManager;

    /**
     * Constructor for the S2sEventSender
     *
     * @param config the hostname provider
     * @param taskQueue Task Queue for asynchronous events
     * @param trackingClient Http client for sending the event
     * @param retryManager retry manager for retry sending failed events
     */
    public S2sEventSender(HostnameProvider config,
                          f taskQueue,
                          TrackingClient trackingClient,
                          RetryManager retryManager) {
        this.config = config;
        this.taskQueue = taskQueue;
        this.trackingClient = trackingClient;
        this.retryManager = retryManager;
    }

}
