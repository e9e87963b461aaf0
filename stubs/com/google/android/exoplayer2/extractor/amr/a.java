// Stands in for ExoPlayer's AMR extractor (shrunk name).
package com.google.android.exoplayer2.extractor.amr;

public final class a implements com.google.android.exoplayer2.extractor.i {
}
