/*
 * Registry contract: the caller sets a timeout, registers adapter wrappers under a string key, and
 * asks for the bidding tokens of one game and ad unit.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.BiddingTokenInfo;
import com.unity3d.mediation.mediationadapter.TokenRequest;

import java.util.ArrayList;

public interface AdapterRegistry {
    void setTimeoutMillis(long timeoutMillis);

    void registerAdapter(String key, AdapterWrapper adapter);

    ArrayList<BiddingTokenInfo> collectBiddingTokens(String gameId, String adUnitId,
                                                     TokenRequest loadRequest);
}
