package com.unity3d.mediation.mediationadapter;

/**
 * Summary class with information about the adapter/adnetwork being used
 * <p>
 *
 * @param adNetwork the adnetwork being used
 * @param adapterSDKVersion the version of the adapter in use
 * @param adNetworkSDKVersion the version of the adnetwork sdk in use
 */
public final class AdapterSummary {
    public final AdNetwork adNetwork;
    public final String adapterSdkVersion;
    public final String adNetworkSdkVersion;

    /**
     * Only the two version strings are null-checked here. adNetwork is stored as given, and hashCode
     * calls adNetwork.hashCode().
     */
    public AdapterSummary(AdNetwork adNetwork, String adapterSDKVersion, String adNetworkSDKVersion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterSDKVersion, "adapterSDKVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSdkVersion = adapterSDKVersion;
        this.adNetworkSdkVersion = adNetworkSDKVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdapterSummary)) return false;
        AdapterSummary other = (AdapterSummary) o;
        // adNetwork is compared by reference. The version strings are compared by value.
        if (this.adNetwork != other.adNetwork) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adapterSdkVersion, other.adapterSdkVersion)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adNetworkSdkVersion, other.adNetworkSdkVersion)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields that equals compares.
        int h = this.adNetwork.hashCode() * 31;
        h = (h + this.adapterSdkVersion.hashCode()) * 31;
        return this.adNetworkSdkVersion.hashCode() + h;
    }

    @Override
    public java.lang.String toString() {
        // The labels use the constructor parameter spelling (adapterSDKVersion), not the field
        // names.
        StringBuilder sb = new StringBuilder("AdapterSummary(adNetwork=");
        sb.append(this.adNetwork);
        sb.append(", adapterSDKVersion=");
        sb.append(this.adapterSdkVersion);
        sb.append(", adNetworkSDKVersion=");
        sb.append(this.adNetworkSdkVersion);
        sb.append(')');
        return sb.toString();
    }
}
