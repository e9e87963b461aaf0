/*
 * Implements ConfigurationFetcher with one requestConfiguration call. It forwards the ad object's
 * game id, ad unit id, bundle id, privacy information and scrub flag, together with the bidding
 * tokens and the session id.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.BiddingTokenInfo;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.tracking.TrackingSender;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Asks the instantiation service for the waterfall of an ad unit. The advertising id is withheld
 * when the ad data asks to scrub personal data.
 */
public class DefaultConfigurationFetcher implements ConfigurationFetcher {
    public final InstantiationServiceClient instantiationClient;
    public final TrackingSender trackingSender;

    public DefaultConfigurationFetcher(InstantiationServiceClient instantiationClient, TrackingSender trackingSender) {
        this.instantiationClient = instantiationClient;
        this.trackingSender = trackingSender;
    }

    @Override
    public Sdk.ConfigurationResponse fetchConfiguration(AdObjectData adObjectData, String bids,
                                                        ArrayList<BiddingTokenInfo> biddingTokens,
                                                        String sessionId) throws ConfigurationFetchException {
        try {
            return instantiationClient.requestConfiguration(adObjectData.gameId, adObjectData.adUnitId,
                    adObjectData.bundleId, biddingTokens, adObjectData.privacyInformation, adObjectData.scrubPii,
                    sessionId);
        } catch (IOException e) {
            // Only IOException is converted, and the new exception keeps its message but not its
            // cause; runtime exceptions from the client pass through unchanged.
            throw new ConfigurationFetchException(e.getMessage());
        }
    }
}
