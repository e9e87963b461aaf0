package com.unity3d.mediation.s2s;

import com.unity3d.mediation.HostnameProvider;
import com.unity3d.mediation.SessionProvider;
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
    public final SessionProvider sessionProvider;
    public final TrackingClient trackingClient;
    public final RetryManager retryManager;

    /**
     * Constructor for the S2sEventSender
     *
     * @param config the hostname provider
     * @param sessionProvider the session the events belong to
     * @param trackingClient Http client for sending the event
     * @param retryManager retry manager for retry sending failed events
     */
    public S2sEventSender(HostnameProvider config,
                          SessionProvider sessionProvider,
                          TrackingClient trackingClient,
                          RetryManager retryManager) {
        this.config = config;
        this.sessionProvider = sessionProvider;
        this.trackingClient = trackingClient;
        this.retryManager = retryManager;
    }

}
