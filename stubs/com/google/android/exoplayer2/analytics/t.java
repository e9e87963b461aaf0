// Stands in for ExoPlayer's analytics collector (shrunk name).
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

public class t {
    public final SparseArray<u.a> e_3 = new SparseArray<>();
}
