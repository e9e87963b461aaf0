/*
 * Supplies shared preset callback objects implementing eight library interfaces, where the int
 * kind affects only b(), and apply always returns a0() of its argument. Besides extractor and
 * listener callbacks, it offers an ID3 frame predicate and a device-type string derived from the
 * Context's package manager.
 */
package androidx.room;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Map;

public final class h implements androidx.arch.core.util.Function, com.google.android.ump.f,
        AppLovinSdk.SdkInitializationListener, com.google.android.exoplayer2.util.g,
        com.google.android.exoplayer2.extractor.n, com.google.android.exoplayer2.metadata.id3.g.a,
        com.google.firebase.platforminfo.g.a, com.google.firebase.database.collection.c.a.a_2 {
    /**
     * Of these presets, only tenKind and twelveKind reach named cases in b(); the rest, zeroKind
     * included, get the default ts.w extractor.
     */
    public static final h zeroKind = new h(0);
    public static final h oneKind = new h(1);
    public static final h twoKind = new h(2);
    public static final h threeKind = new h(3);
    public static final h fiveKind = new h(5);
    public static final h tenKind = new h(10);
    public static final h elevenKind = new h(11);
    public static final h twelveKind = new h(12);
    public static final h thirteenKind = new h(13);
    public static final h fourteenKind = new h(14);
    public static final h sixteenKind = new h(16);
    public static final h seventeenKind = new h(17);
    /** Selects which behaviour this shared instance provides. */
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object t) {
        return ((androidx.sqlite.db.a) t).a0();
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }

    @Override
    public void onConsentFormLoadFailure(com.google.android.ump.e error) {
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] e(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.m.a(this, uri, map);
    }

    /** Accepts COMM and MLLT frames; for major version 2 the fourth id byte is ignored. */
    @Override
    public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        com.google.android.exoplayer2.metadata.id3.g.a predicate = com.google.android.exoplayer2.extractor.mp3.d.u;
        // && binds tighter than ||, so each line is one complete frame test, and a match on either
        // line is enough.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.h.a) listener).c();
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] b() {
        // A new one-element array is built per call: kind 10 gives flac.b(0), kind 12 gives
        // ogg.c(), and any other kind gives ts.w().
        switch (this.kind) {
            case 10:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.flac.b(0)};
            case 12:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ogg.c()};
            default:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ts.w()};
        }
    }

    @Override
    public String c(Object object) {
        Context context = (Context) object;
        // Checks run in order and the first match wins, so a device that reports both television
        // and watch features gives "tv".
        int sdkInt = Build.VERSION.SDK_INT;
        String deviceType;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            deviceType = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            deviceType = "watch";
        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            deviceType = "auto";
        } else {
            deviceType = sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
        }
        return deviceType;
    }
}
