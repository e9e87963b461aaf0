// Stands in for ExoPlayer's DRM session event types (shrunk names).
package com.google.android.exoplayer2.drm;

public final class h {
    public interface a {
        void a();

        void b();

        void c();

        void d(int state);

        void e(Exception error);
    }
}
