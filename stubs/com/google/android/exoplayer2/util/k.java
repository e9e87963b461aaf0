// Stands in for ExoPlayer's flag set (shrunk name).
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

public final class k {
    private final SparseBooleanArray flags;

    public k(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int b(int index) {
        return flags.keyAt(index);
    }

    public int c() {
        return flags.size();
    }
}
