// Stands in for ExoPlayer's metadata (shrunk name).
package com.google.android.exoplayer2.metadata;

public final class a {
}
