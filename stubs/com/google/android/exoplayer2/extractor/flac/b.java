// Stands in for ExoPlayer's FLAC extractor (shrunk name).
package com.google.android.exoplayer2.extractor.flac;

public final class b implements com.google.android.exoplayer2.extractor.i {
    public b(int flags) {
    }
}
