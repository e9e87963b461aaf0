// Stands in for ExoPlayer's fragmented MP4 extractor (shrunk name).
package com.google.android.exoplayer2.extractor.mp4;

public final class g implements com.google.android.exoplayer2.extractor.i {
    public g(int flags) {
    }
}
