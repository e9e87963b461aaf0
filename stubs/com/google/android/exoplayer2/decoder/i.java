// Stands in for ExoPlayer's simple decoder (shrunk name).
package com.google.android.exoplayer2.decoder;

public abstract class i {
    public final Object b_3 = new Object();
    public h[] f;
    public int h_2;

    /** Wakes the decode loop; callers hold the lock b_3. */
    public void g() {
        b_3.notify();
    }
}
