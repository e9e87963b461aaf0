// Stands in for ExoPlayer's playback state (shrunk name).
package com.google.android.exoplayer2;

public final class o0 {
    public Object h;
}
