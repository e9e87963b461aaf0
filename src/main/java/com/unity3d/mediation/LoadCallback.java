package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Generic callback that runs on ad entity load success or failure
 */
public interface LoadCallback<A> {
    /**
     * Triggered on ad entity load success
     *
     * @param loadedEntity the loaded entity
     * @param info information about the load
     * @see com.unity3d.mediation.waterfallservice.LoadInfo
     */
    void onLoaded(A loadedEntity, com.unity3d.mediation.waterfallservice.LoadInfo info);

    /**
     * Triggered on ad entity load failure
     *
     * @param loadError the load error
     * @param reason details for debugging and logging
     * @see LoadError
     */
    void onLoadFailed(LoadError loadError, String reason);
}
