/*
 * Makes the backend's two blocking requests: one for SDK initialization and one for an ad unit's
 * waterfall configuration. Both send the consent map and pickleId, and both throw IOException on
 * failure, so every caller must handle it.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface InstantiationApi {
    /**
     * The adapters list is the collected bidding tokens, with each adapter's versions. deviceLat
     * and bundleId are sent along with the game and ad unit ids.
     */
    Sdk.ConfigurationResponse requestConfiguration(String gameId, String adUnitId, String bundleId,
                                                   ArrayList<BiddingTokenInfo> adapters,
                                                   Map<PrivacyLaw, ConsentStatus> consentStatusMap,
                                                   boolean deviceLat, String pickleId)
            throws IOException;

    /**
     * Needs only the game id, pickleId and consents, so it can run before any ad unit exists.
     */
    Sdk.InitializationResponse requestInitialization(String gameId, String pickleId,
                                                     Map<PrivacyLaw, ConsentStatus> consentStatusMap)
            throws IOException;
}
