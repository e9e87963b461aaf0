package com.unity3d.mediation.mediationadapter;

/** A request for an adapter's bidding token. */
public class TokenRequest {
}
