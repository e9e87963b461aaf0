// Stands in for ExoPlayer's Matroska extractor (shrunk name).
package com.google.android.exoplayer2.extractor.mkv;

public final class e implements com.google.android.exoplayer2.extractor.i {
    public e(int flags) {
    }
}
