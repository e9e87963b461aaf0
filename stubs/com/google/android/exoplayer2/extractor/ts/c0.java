// Stands in for ExoPlayer's TS extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class c0 implements com.google.android.exoplayer2.extractor.i {
    public final int a;
    public final int b;
    public final int c;

    public c0(int mode, int flags, int timestampSearchBytes) {
        this.a = mode;
        this.b = flags;
        this.c = timestampSearchBytes;
    }
}
