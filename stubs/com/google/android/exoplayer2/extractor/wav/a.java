// Stands in for ExoPlayer's WAV extractor (shrunk name).
package com.google.android.exoplayer2.extractor.wav;

public final class a implements com.google.android.exoplayer2.extractor.i {
}
