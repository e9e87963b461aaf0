// Stands in for ExoPlayer's decoder output buffer (shrunk name).
package com.google.android.exoplayer2.decoder;

public class h {
    public interface a {
        void h(h outputBuffer);
    }
}
