/*
 * Supplies shared, preset callback objects that each implement eight library interfaces at once.
 * Only apply and b depend on the int kind chosen at construction; every other method acts the same
 * for all instances. Callers pick a static preset and call whichever interface method they need,
 * and the single final field never changes after construction.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.q0;

import java.util.Map;
import java.util.regex.Pattern;

public final class d implements androidx.arch.core.util.Function, AppLovinSdk.SdkInitializationListener,
        com.google.android.exoplayer2.util.o.a, com.google.android.exoplayer2.util.g,
        com.google.android.exoplayer2.extractor.n, com.google.android.exoplayer2.mediacodec.p.g,
        com.google.common.base.g, com.google.firebase.platforminfo.g.a {
    /**
     * Among these presets, only zeroKind takes the d0() branch of apply and only elevenKind
     * reaches a named case in b(); every other preset gets the default branch of both.
     */
    public static final d zeroKind = new d(0);
    public static final d oneKind = new d(1);
    public static final d twoKind = new d(2);
    public static final d threeKind = new d(3);
    public static final d fourKind = new d(4);
    public static final d elevenKind = new d(11);
    public static final d twelveKind = new d(12);
    public static final d thirteenKind = new d(13);
    public static final d sixteenKind = new d(16);
    /** Selects which behaviour this shared instance provides. */
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object t) {
        // Kind 0 expects an androidx.sqlite.db.a and returns its d0(); any other kind expects an
        // androidx.sqlite.db.f, so passing the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((androidx.sqlite.db.a) t).d0();
            default:
                return ((androidx.sqlite.db.f) t).q0();
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }

    @Override
    public boolean apply_2(Object t) {
        // A null argument is not an instance of anything, so it yields true.
        return !(t instanceof com.google.android.exoplayer2.text.span.b);
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] e(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.m.a(this, uri, map);
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] b() {
        // Builds a fresh one-element array on each call unless kind is 9, which returns the set
        // from createDefaultExtractors; for example, kind 11 gives one new mp4.j(0).
        switch (this.kind) {
            case 9:
                return this.createDefaultExtractors();
            case 10:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.mkv.e(0)};
            case 11:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.mp4.j(0)};
            default:
                return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ts.c()};
        }
    }

    private com.google.android.exoplayer2.extractor.i[] createDefaultExtractors() {
        return com.google.android.exoplayer2.extractor.m.b();
    }

    @Override
    public void a(Object listener) {
        ((q0.c) listener).onSeekProcessed();
    }

    @Override
    public void accept(Object listener) {
        ((com.google.android.exoplayer2.drm.h.a) listener).b();
    }

    @Override
    public String c(Object object) {
        ApplicationInfo applicationInfo = ((Context) object).getApplicationInfo();
        // A Context whose target SDK is 30 yields "30"; a null ApplicationInfo yields the empty
        // string instead of throwing.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public int d(Object object) {
        com.google.android.exoplayer2.mediacodec.k codecInfo = (com.google.android.exoplayer2.mediacodec.k) object;
        Pattern pattern = com.google.android.exoplayer2.mediacodec.p.a;
        // The prefix test is case-sensitive: a codec name starting "OMX.google." scores 1, and any
        // other prefix or different casing scores 0.
        return codecInfo.a_5.startsWith("OMX.google") ? 1 : 0;
    }
}
