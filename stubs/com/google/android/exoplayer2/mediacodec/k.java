// Stands in for ExoPlayer's codec info (shrunk name); no codec supports any format here.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.b0;

public final class k {
    public String a_5;

    public boolean e(b0 format) throws p.c {
        return false;
    }
}
