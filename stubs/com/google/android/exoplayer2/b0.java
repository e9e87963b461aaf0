// Stands in for ExoPlayer's media format (shrunk name).
package com.google.android.exoplayer2;

public final class b0 {
}
