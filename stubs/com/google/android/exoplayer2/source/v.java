// Stands in for ExoPlayer's media source event types (shrunk names).
package com.google.android.exoplayer2.source;

public final class v {
    public interface a {
    }
}
