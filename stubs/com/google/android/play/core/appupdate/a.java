// Stands in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

public class a {
    public final int d;

    public a(int installStatus) {
        d = installStatus;
    }
}
