// Stands in for ExoPlayer's FLV extractor (shrunk name).
package com.google.android.exoplayer2.extractor.flv;

public final class b implements com.google.android.exoplayer2.extractor.i {
}
