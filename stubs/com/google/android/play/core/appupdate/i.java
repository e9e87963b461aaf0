// Stands in for Play Core's app update module: carries the context to the app update component.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class i {
    public Object a;

    public i(int kind) {
    }

    public i(Context context) {
        a = context;
    }
}
