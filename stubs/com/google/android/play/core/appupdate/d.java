// Stands in for Play Core's AppUpdateManagerFactory: holds the one app update component.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.assetpacks.h1;

public class d {
    public static h1 a;
}
