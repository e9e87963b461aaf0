// Stands in for ExoPlayer's media DRM types (shrunk names).
package com.google.android.exoplayer2.drm;

public interface j {
    interface b {
        void release();
    }
}
