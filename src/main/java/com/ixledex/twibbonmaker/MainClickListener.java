/*
 * Click handler that ignores the clicked view and calls a() on the activity's appUpdateManager.
 */
package com.ixledex.twibbonmaker;

import android.view.View;

public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.a();
    }
}
