// Stands in for ExoPlayer's binary search seeker (shrunk name).
package com.google.android.exoplayer2.extractor;

public abstract class a {
    public interface d {
        long b(long timeUs);
    }
}
