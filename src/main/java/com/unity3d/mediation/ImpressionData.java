package com.unity3d.mediation;

/** Data of one ad impression, published to the app's impression listeners. */
public final class ImpressionData {
    public final String impressionId;
    public final String timestamp;

    public ImpressionData(String impressionId, String timestamp) {
        this.impressionId = impressionId;
        this.timestamp = timestamp;
    }

    public static final class Builder {
        public String impressionId;
        public String timestamp;

        public ImpressionData build() {
            return new ImpressionData(impressionId, timestamp);
        }
    }
}
