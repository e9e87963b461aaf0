// Stands in for Play Core's AppUpdateManager: with no Play Store no update is downloaded, unless a test sets installStatus.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.tasks.m;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static final int DOWNLOADED = 11;
    public static final int INSTALLED = 4;

    public static int installStatus;

    private final List<com.google.android.play.core.install.a> listeners = new ArrayList<>();

    public m<Void> a() {
        m<Void> task = new m<>();
        if (installStatus != DOWNLOADED) {
            task.h(new IllegalStateException("No update has been downloaded"));
            return task;
        }
        // The library restarts the app to install the update. Here the status simply turns to
        // installed, and listeners hear it at once.
        installStatus = INSTALLED;
        for (com.google.android.play.core.install.a listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(installStatus));
        }
        task.g(null);
        return task;
    }

    public m<a> b() {
        m<a> task = new m<>();
        task.g(new a(installStatus));
        return task;
    }

    public void c(com.google.android.play.core.install.a listener) {
        listeners.add(listener);
    }

    public void d(com.google.android.play.core.install.a listener) {
        listeners.remove(listener);
    }
}
