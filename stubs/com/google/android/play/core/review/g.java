// Stands in for Play Core's review service: the Play Store is there only when its package is installed.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.internal.f;
import com.google.android.play.core.tasks.e;
import com.google.android.play.core.tasks.i;

public class g {
    public static final String PLAY_STORE = "com.android.vending";
    public static final f c = new f();

    public final PlayStore a;
    public final String b;

    public g(Context context) {
        b = context.getPackageName();
        a = installed(context) ? new PlayStore(context) : null;
    }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class PlayStore {
        public final Context context;

        PlayStore(Context context) {
            this.context = context;
        }

        public void b(com.google.android.play.core.assetpacks.g request, i<ReviewInfo> source) {
            // Runs the request on the main thread instead of calling the Play Store's review
            // service. The source argument goes unused.
            e.a.execute(request);
        }
    }
}
