package androidx.appcompat.widget;

import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.LoadCallback;
import com.unity3d.mediation.ad.AdLoadData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.tracking.TrackingInfo;
import com.unity3d.mediation.waterfallservice.LoadRequest;

/** The arguments of one requested load, kept while the load waits for initialization. */
public final class m implements AdLoadData {
    public final LoadRequest request;
    public final LoadCallback loadCallback;
    public final AdObjectData data;
    public final TrackingInfo trackingInfo;
    public final String placementId;
    public final long bidFloor;
    public final int waitMillis;

    public m(LoadRequest request, LoadCallback loadCallback, AdObjectData data, TrackingInfo trackingInfo,
             String placementId, long bidFloor, int waitMillis) {
        this.request = request;
        this.loadCallback = loadCallback;
        this.data = data;
        this.trackingInfo = trackingInfo;
        this.placementId = placementId;
        this.bidFloor = bidFloor;
        this.waitMillis = waitMillis;
    }

    public void d(LoadError loadError, String reason) {
        loadCallback.onLoadFailed(loadError, reason);
    }
}
