package com.unity3d.mediation;

import java.util.UUID;

/** Holds the session id of one mediation session. */
public class SessionProvider {
    public final String sessionId = UUID.randomUUID().toString();
}
