// Stands in for Play Core's app update component: provides its one app update manager.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.appupdate.b;
import com.google.android.play.core.appupdate.i;

public class h1 {
    public final Provider g;

    public h1(i module) {
        final b manager = new b();
        g = () -> manager;
    }

    public interface Provider {
        Object zza();
    }
}
