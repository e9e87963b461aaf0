// Stands in for an ExoPlayer analytics payload (shrunk name).
package com.google.android.exoplayer2;

public final class n0 {
}
