// Stands in for ExoPlayer's consumer interface (shrunk name).
package com.google.android.exoplayer2.util;

public interface g {
    void accept(Object value);
}
