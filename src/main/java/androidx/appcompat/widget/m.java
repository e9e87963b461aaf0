package androidx.appcompat.widget;

import com.unity3d.mediation.AdObjectData;
import com.unity3d.mediation.LoadCallback;
import com.unity3d.mediation.ad.AdLoadData;
import com.unity3d.mediation.errors.LoadError;

/** What a requested load needs, kept while the load waits for initialization. */
public final class m implements AdLoadData {
    public final LoadCallback loadCallback;
    public final AdObjectData data;
    public final String placementId;
    public final int waitMillis;

    public m(LoadCallback loadCallback, AdObjectData data, String placementId, int waitMillis) {
        this.loadCallback = loadCallback;
        this.data = data;
        this.placementId = placementId;
        this.waitMillis = waitMillis;
    }

    public void d(LoadError loadError, String reason) {
        loadCallback.onLoadFailed(loadError, reason);
    }
}
