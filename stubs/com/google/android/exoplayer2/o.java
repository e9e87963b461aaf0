// Stands in for ExoPlayer's playback exception (shrunk name).
package com.google.android.exoplayer2;

public final class o extends Exception {
    public final int a;

    private o(Throwable cause, int errorCode) {
        super(cause);
        this.a = errorCode;
    }

    public static o b(a0 cause, int errorCode) {
        return new o(cause, errorCode);
    }
}
