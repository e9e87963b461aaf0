// Stands in for ExoPlayer's media metadata (shrunk name).
package com.google.android.exoplayer2;

public final class f0 {
}
