// Stands in for the material library's snackbar action click: runs the action, then dismisses the snackbar.
package com.google.android.material.snackbar;

import android.view.View;

public class m implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public m(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        n.b().dismiss(snackbar.m, n.DISMISS_EVENT_ACTION);
    }
}
