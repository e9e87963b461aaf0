// Stands in for ExoPlayer's analytics listener (shrunk name).
package com.google.android.exoplayer2.analytics;

public interface u {
    final class a {
    }

    void M();

    void h0();

    void f();

    void K();

    void R();

    void L();

    void q0();

    void q();

    void J();
}
