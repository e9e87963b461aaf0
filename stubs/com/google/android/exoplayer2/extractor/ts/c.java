// Stands in for ExoPlayer's AC-4 extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ts;

public final class c implements com.google.android.exoplayer2.extractor.i {
}
