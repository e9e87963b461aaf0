/*
 * InitializationManager reads getAdNetworkName to register the wrapper, then calls initialize with
 * the parameter map and a listener. getInitializationState and getInitParameters expose what
 * initialize last recorded.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.InitializationListener;
import com.unity3d.mediation.mediationadapter.TokenListener;
import com.unity3d.mediation.mediationadapter.TokenRequest;

import java.util.Map;

/**
 * One registered adapter: its network, initialization state and parameters, and its bidding
 * token.
 */
public interface AdapterWrapper {
    Enums.AdNetworkName getAdNetworkName();

    InitializationState getInitializationState();

    Map<String, String> getInitParameters();

    void initialize(Map<String, String> parameters, InitializationListener listener);

    void fetchBiddingToken(TokenListener listener, TokenRequest request, long timeoutMillis);
}
