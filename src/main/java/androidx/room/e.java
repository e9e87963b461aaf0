/*
 * Supplies shared preset callback objects that implement nine library interfaces. The int kind
 * selects branches only in apply and b, and the remaining methods behave the same for every
 * instance. Its span test accepts only size spans, its player callback reports an error built on
 * each call, and its platform-info value is the device's minimum SDK level.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.a0;
import com.google.android.exoplayer2.q0;

import java.util.Map;

public final class e implements androidx.arch.core.util.Function, AppLovinSdk.SdkInitializationListener,
        com.google.android.exoplayer2.util.o.a, com.google.android.exoplayer2.util.o.b,
        com.google.android.exoplayer2.util.g, com.google.android.exoplayer2.extractor.n, com.google.common.base.g,
        com.google.firebase.platforminfo.g.a, com.google.firebase.inject.a.a_2 {
    /**
     * Of these presets, zeroKind takes the g() branch of apply, tenKind reaches the mp3 case of
     * b() and elevenKind the ts case; all others fall to the defaults.
     */
    public static final e zeroKind = new e(0);
    public static final e oneKind = new e(1);
    public static final e twoKind = new e(2);
    public static final e threeKind = new e(3);
    public static final e fourKind = new e(4);
    public static final e sixKind = new e(6);
    public static final e sevenKind = new e(7);
    public static final e tenKind = new e(10);
    public static final e elevenKind = new e(11);
    public static final e twelveKind = new e(12);
    public static final e thirteenKind = new e(13);
    public static final e fourteenKind = new e(14);
    public static final e sixteenKind = new e(16);
    public static final e seventeenKind = new e(17);
    /** Selects which behaviour this shared instance provides. */
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object t) {
        // Kind 0 casts to androidx.sqlite.db.a and returns g(); any other kind casts to
        // androidx.sqlite.db.f and returns n(), throwing ClassCastException on a mismatched
        // argument.
        switch (this.kind) {
            case 0:
                return ((androidx.sqlite.db.a) t).g();
            default:
                return ((androidx.sqlite.db.f) t).n();
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }

    @Override
    public boolean apply_2(Object span) {
        // Returns true only for absolute or relative size spans, subclasses of either included;
        // null gives false.
        return span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan;
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] e(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.m.a(this, uri, map);
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] b() {
        // Each call builds a new single-extractor array, so no two calls share extractor
        // instances; any kind outside 9 to 11 gets the wav one.
        switch (this.kind) {
            case 9:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.amr.a()};
            case 10:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.mp3.d(0)};
            case 11:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ts.e(0)};
            default:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.wav.a()};
        }
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.h.a) listener).a();
    }

    @Override
    public void f(com.google.firebase.inject.b provider) {
        com.google.firebase.inject.a.a_2<Object> componentHandler = com.google.firebase.components.r.c;
    }

    @Override
    public void g(Object listener, com.google.android.exoplayer2.util.k flags) {
        com.google.android.exoplayer2.analytics.u analyticsListener = (com.google.android.exoplayer2.analytics.u) listener;
    }

    @Override
    public void a(Object listener) {
        ((q0.c) listener).onPlayerError(com.google.android.exoplayer2.o.b(new a0(1), 1003));
    }

    @Override
    public String c(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // minSdkVersion is only available from API 24 on.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }
}
