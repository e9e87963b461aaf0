package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/** The auction and the line item that loaded the ad. */
public final class LoadInfo {
    public final String auctionId;
    public final Sdk.ConfigurationResponse.LineItem lineItem;

    public LoadInfo(String auctionId, Sdk.ConfigurationResponse.LineItem lineItem) {
        this.auctionId = auctionId;
        this.lineItem = lineItem;
    }
}
