// Stands in for ExoPlayer's AC-3 extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class a implements com.google.android.exoplayer2.extractor.i {
}
