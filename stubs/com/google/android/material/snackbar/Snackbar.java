// Stands in for the material library's Snackbar: shows its view at the bottom of the host and removes it when dismissed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup parent;
    public final FrameLayout c_3;
    public int e;
    public boolean r;

    public final n.b m = new n.b() {
        @Override
        public void show() {
            handler.post(() -> {
                // Added at once, without the material Snackbar's slide-in animation.
                parent.addView(c_3, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                n.b().shown(this);
            });
        }

        @Override
        public void dismiss(int event) {
            handler.post(() -> {
                parent.removeView(c_3);
                n.b().dismissed(this);
            });
        }
    };

    /**
     * contentViewCallback is ignored here.
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        c_3 = new FrameLayout(context);
        c_3.addView(content);
    }

    public int i() {
        return e;
    }
}
