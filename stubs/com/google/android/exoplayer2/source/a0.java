// Stands in for ExoPlayer's media source list (shrunk names).
package com.google.android.exoplayer2.source;

public final class a0 {
    public interface b {
        void release();
    }

    public static final class c {
        public a0.b b;
    }
}
