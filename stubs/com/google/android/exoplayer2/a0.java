// Stands in for ExoPlayer's timeout exception (shrunk name).
package com.google.android.exoplayer2;

public final class a0 extends RuntimeException {
    public a0(int operation) {
        super("Operation " + operation + " timed out");
    }
}
