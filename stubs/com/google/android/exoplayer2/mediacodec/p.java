// Stands in for ExoPlayer's codec utilities (shrunk names).
package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

public final class p {
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    public static class c extends Exception {
    }

    public interface g {
        int d(Object codecInfo);
    }
}
