// Stands in for ExoPlayer's video frame release helper (shrunk names).
package com.google.android.exoplayer2.video;

import android.view.Display;

public final class k {
    public long j;
    public long k_3;

    public static final class a {
        public interface a_2 {
            void e(Display display);
        }
    }
}
