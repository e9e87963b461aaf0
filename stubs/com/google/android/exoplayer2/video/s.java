// Stands in for ExoPlayer's video size (shrunk name).
package com.google.android.exoplayer2.video;

public final class s {
    public int a;
}
