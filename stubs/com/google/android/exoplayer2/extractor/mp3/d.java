// Stands in for ExoPlayer's MP3 extractor (shrunk name).
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.metadata.id3.g;

public final class d implements com.google.android.exoplayer2.extractor.i {
    /** The ID3 frames an MP3 stream needs: androidx.room.h's COMM/MLLT predicate. */
    public static final g.a u = androidx.room.h.zeroKind;

    public d(int flags) {
    }
}
