// Stands in for ExoPlayer's ADTS extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class e implements com.google.android.exoplayer2.extractor.i {
    public e(int flags) {
    }
}
