// Stands in for ExoPlayer's stream metadata (shrunk name); with no sample rate known, positions stay in microseconds.
package com.google.android.exoplayer2.extractor;

public class r {
    public long g(long timeUs) {
        return timeUs;
    }
}
