// Stands in for ExoPlayer's TS extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class c0 implements com.google.android.exoplayer2.extractor.i {
    public c0(int mode, int flags, int timestampSearchBytes) {
    }
}
