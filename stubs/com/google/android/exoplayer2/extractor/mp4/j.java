// Stands in for ExoPlayer's MP4 extractor (shrunk name).
package com.google.android.exoplayer2.extractor.mp4;

public final class j implements com.google.android.exoplayer2.extractor.i {
    public j(int flags) {
    }
}
