package com.unity3d.mediation;

import android.content.Context;

/** The context handed to adapters. */
public class AdapterContext {
    public final Context context;

    public AdapterContext(Context context) {
        this.context = context;
    }
}
