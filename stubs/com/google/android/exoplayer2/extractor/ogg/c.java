// Stands in for ExoPlayer's Ogg extractor (shrunk name).
package com.google.android.exoplayer2.extractor.ogg;

public final class c implements com.google.android.exoplayer2.extractor.i {
}
