// Stands in for ExoPlayer's extractor factory helpers (shrunk name).
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class m {
    public static i[] a(n factory, Uri uri, Map map) {
        return factory.b();
    }

    public static i[] b() {
        return new i[]{new com.google.android.exoplayer2.extractor.flac.b(0), new com.google.android.exoplayer2.extractor.flv.b(),
                new com.google.android.exoplayer2.extractor.mkv.e(0), new com.google.android.exoplayer2.extractor.mp4.j(0),
                new com.google.android.exoplayer2.extractor.mp4.g(0), new com.google.android.exoplayer2.extractor.ogg.c(),
                new com.google.android.exoplayer2.extractor.ts.c(), new com.google.android.exoplayer2.extractor.ts.e(0),
                new com.google.android.exoplayer2.extractor.ts.c0(1, 0, 112800), new com.google.android.exoplayer2.extractor.ts.w(),
                new com.google.android.exoplayer2.extractor.wav.a(), new com.google.android.exoplayer2.extractor.amr.a(),
                new com.google.android.exoplayer2.extractor.ts.a(), new com.google.android.exoplayer2.extractor.mp3.d(0)};
    }
}
