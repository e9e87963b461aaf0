// Stands in for ExoPlayer's media source list (shrunk names).
package com.google.android.exoplayer2.source;

public final class a0 {
    public interface b {
        void release();
    }

    public static final class c {
        public final a0.b b;

        public c(a0.b source) {
            this.b = source;
        }
    }
}
