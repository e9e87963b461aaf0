/*
 * Success listener that calls MainActivity.showUpdateSnackbar for its activity only when the
 * received info's d field equals 11; any other value does nothing.
 */
package com.ixledex.twibbonmaker;

import com.google.android.play.core.tasks.OnSuccessListener;

public class UpdateSuccessListener implements OnSuccessListener<com.google.android.play.core.appupdate.a> {
    public final MainActivity activity;

    public UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.a appUpdateInfo) {
        if (appUpdateInfo.d == 11) {
            MainActivity.showUpdateSnackbar(activity);
        }
    }
}
