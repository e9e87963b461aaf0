/*
 * WaterfallAdLoader gathers a list of these from the adapter registry and passes it to the
 * configuration fetch. The fields are final, but the constructor stores the extras map as given,
 * so later changes made to that map by its owner show through here.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

/** One adapter's bidding token, with what the waterfall request reports about the adapter. */
public class BiddingTokenInfo {
    public final Enums.AdNetworkName networkName;
    public final String token;
    /**
     * The map is kept by reference, not copied.
     */
    public final Map<String, String> extras;
    public final String adapterVersion;
    public final String sdkVersion;

    public BiddingTokenInfo(Enums.AdNetworkName networkName, String token, Map<String, String> extras,
                            String adapterVersion, String sdkVersion) {
        this.networkName = networkName;
        this.token = token;
        this.extras = extras;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
