// Stands in for Play Core's InstallStateUpdatedListener.
package com.google.android.play.core.install;

public interface a {
    void a(Object state);
}
