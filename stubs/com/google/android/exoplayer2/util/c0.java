// Stands in for ExoPlayer's Util (shrunk name).
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class c0 {
    public static final int a_5 = Build.VERSION.SDK_INT;
}
