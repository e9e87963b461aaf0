package com.unity3d.mediation.tracking;

/** The tracking data a waterfall response gives for the ad it loads. */
public class TrackingInfo {
    public final String data;

    public TrackingInfo(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
