// Stands in for ExoPlayer's ID3 decoder (shrunk name).
package com.google.android.exoplayer2.metadata.id3;

public final class g {
    /** Accepts no frame. */
    public static final g.a b = androidx.room.c.zeroKind;

    public interface a {
        boolean a(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
