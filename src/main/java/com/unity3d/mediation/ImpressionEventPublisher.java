package com.unity3d.mediation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each impression to the app's impression listeners. */
public final class ImpressionEventPublisher {
    public interface IImpressionListener {
        void onImpression(String adUnitId, ImpressionData impressionData);
    }

    public static final List<IImpressionListener> listeners = new CopyOnWriteArrayList<>();

    /** Non-bidding impressions are published with null data. */
    public static void publishImpression(String adUnitId, ImpressionData impressionData) {
        for (IImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
