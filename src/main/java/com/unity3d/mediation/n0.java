package com.unity3d.mediation;

import android.content.Context;
import android.util.Size;

/** A banner ad's context and size, from which its waterfall adapter builds the network banner. */
public class n0 {
    public final Context a;
    public final Size b;

    public n0(Context context, Size size) {
        this.a = context;
        this.b = size;
    }
}
