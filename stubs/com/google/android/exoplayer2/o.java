// Stands in for ExoPlayer's playback exception (shrunk name).
package com.google.android.exoplayer2;

public final class o extends Exception {
    private o(Throwable cause) {
        super(cause);
    }

    public static o b(a0 cause, int errorCode) {
        return new o(cause);
    }
}
