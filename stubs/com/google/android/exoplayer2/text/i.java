// Stands in for ExoPlayer's subtitle output buffer (shrunk name).
package com.google.android.exoplayer2.text;

public class i extends com.google.android.exoplayer2.decoder.h {
    public void l() {
    }
}
