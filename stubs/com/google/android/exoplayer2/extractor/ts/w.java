// Stands in for ExoPlayer's PS extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class w implements com.google.android.exoplayer2.extractor.i {
}
