// Stands in for ExoPlayer's dummy media DRM (shrunk name); there is nothing to release.
package com.google.android.exoplayer2.drm;

public final class k {
    public static void a() {
    }
}
