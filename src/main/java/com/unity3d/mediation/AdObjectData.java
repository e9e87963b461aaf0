/*
 * Bundles the settings for one ad-unit load request and derives, in the constructor, a second
 * format value for the instantiation service from the tracking format. All fields are final and
 * set once, and equals, hashCode and toString work on the stored inputs.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.TrackingEventLogger.EventParams;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

import java.util.Map;
import java.util.Objects;

public final class AdObjectData<T> {
    public final AdUnitFormat trackingAdUnitFormat;
    /**
     * Never passed in: the constructor derives it from trackingAdUnitFormat. equals and hashCode
     * skip it because it follows from that field.
     */
    public final Enums.AdUnitFormat adUnitFormat;
    public final String gameId;
    public final String adUnitId;
    public final String bundleId;
    public final Map<PrivacyLaw, ConsentStatus> privacyInformation;
    public final boolean scrubPii;
    public final EventParams eventExtras;
    public final AdapterFactory<T> adapterFactory;

    public AdObjectData(
            AdUnitFormat trackingAdUnitFormat,
            String gameId,
            String adUnitId,
            String bundleId,
            Map<PrivacyLaw, ? extends ConsentStatus> privacyInformation,
            boolean scrubPii,
            EventParams eventExtras,
            AdapterFactory<T> adapterFactory
    ) {
        this.trackingAdUnitFormat = trackingAdUnitFormat;
        this.gameId = gameId;
        this.adUnitId = adUnitId;
        this.bundleId = bundleId;
        // The cast only narrows the wildcard type and makes no copy, so later changes to the
        // caller's map show through this field.
        this.privacyInformation = (Map<PrivacyLaw, ConsentStatus>) privacyInformation;
        this.scrubPii = scrubPii;
        this.eventExtras = eventExtras;
        this.adapterFactory = adapterFactory;

        Enums.AdUnitFormat adUnitFormat;
        // Maps by ordinal position: 1 to REWARDED, 2 to INTERSTITIAL, 3 to BANNER, anything else
        // to UNRECOGNIZED. Reordering the AdUnitFormat constants changes this mapping. A null format
        // throws NullPointerException.
        switch (trackingAdUnitFormat.ordinal()) {
            case 1:
                adUnitFormat = Enums.AdUnitFormat.REWARDED;
                break;
            case 2:
                adUnitFormat = Enums.AdUnitFormat.INTERSTITIAL;
                break;
            case 3:
                adUnitFormat = Enums.AdUnitFormat.BANNER;
                break;
            default:
                // Any other ordinal lands here, e.g. 0 or 4.
                adUnitFormat = Enums.AdUnitFormat.UNRECOGNIZED;
        }

        // Instantiation proto definition for the Ad Unit format
        this.adUnitFormat = adUnitFormat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdObjectData)) return false;

        AdObjectData<?> that = (AdObjectData<?>) other;

        if (this.trackingAdUnitFormat != that.trackingAdUnitFormat) return false;

        if (!Objects.equals(this.gameId, that.gameId)) return false;
        if (!Objects.equals(this.adUnitId, that.adUnitId)) return false;
        if (!Objects.equals(this.bundleId, that.bundleId)) return false;

        // Map equality compares entries, so two maps with the same law-to-status pairs match
        // whatever their map class.
        if (!Objects.equals(this.privacyInformation, that.privacyInformation)) return false;

        if (this.scrubPii != that.scrubPii) return false;
        if (!Objects.equals(this.eventExtras, that.eventExtras)) return false;

        if (!Objects.equals(this.adapterFactory, that.adapterFactory)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which tolerates nulls through Objects.equals, this calls hashCode
        // directly on trackingAdUnitFormat, gameId, adUnitId, bundleId, privacyInformation and
        // adapterFactory, so each must be non-null. Only eventExtras may be null, and then it adds
        // 0. Each step multiplies the running value by 31 before adding the next term, e.g. with
        // scrubPii true that step gives result*31+1.
        int result = trackingAdUnitFormat.hashCode();
        result = 31 * result + gameId.hashCode();
        result = 31 * result + adUnitId.hashCode();
        result = 31 * result + bundleId.hashCode();
        result = 31 * result + privacyInformation.hashCode();
        result = 31 * result + (scrubPii ? 1 : 0);
        result = 31 * result + (eventExtras == null ? 0 : eventExtras.hashCode());
        result = 31 * result + adapterFactory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AdObjectData(" +
                "trackingAdUnitFormat=" + trackingAdUnitFormat +
                ", gameId=" + gameId +
                ", adUnitId=" + adUnitId +
                ", bundleId=" + bundleId +
                ", privacyInformation=" + privacyInformation +
                ", scrubPii=" + scrubPii +
                ", eventExtras=" + eventExtras +
                ", adapterFactory=" + adapterFactory +
                ')';
    }
}
