// Stands in for ExoPlayer's listener set event types (shrunk names).
package com.google.android.exoplayer2.util;

public final class o {
    public interface a {
        void a(Object listener);
    }

    public interface b {
        void g(Object listener, k flags);
    }
}
