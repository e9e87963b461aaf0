// Stands in for an ExoPlayer text span (shrunk name).
package com.google.android.exoplayer2.text.span;

public final class b {
}
