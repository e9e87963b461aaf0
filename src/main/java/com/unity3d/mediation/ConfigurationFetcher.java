/*
 * Contract for fetching the configuration response for a load from the request data, bid string,
 * collected bidding tokens and session id, failing with ConfigurationFetchException.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.BiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;

public interface ConfigurationFetcher {
    Sdk.ConfigurationResponse fetchConfiguration(
            AdObjectData adObjectData,
            String bids,
            ArrayList<BiddingTokenInfo> biddingTokens,
            String sessionId) throws ConfigurationFetchException;
}
