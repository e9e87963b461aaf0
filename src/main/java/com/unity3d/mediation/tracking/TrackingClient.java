package com.unity3d.mediation.tracking;

import okhttp3.Response;

/** Posts tracking data over HTTP. */
public interface TrackingClient {

    /** Told the outcome of one post. */
    interface Callback {
        void onResponse(Response response);

        void onFailure(Exception e);
    }
}
