// Stands in for ExoPlayer's track selection array (shrunk name).
package com.google.android.exoplayer2.trackselection;

public final class j {
}
