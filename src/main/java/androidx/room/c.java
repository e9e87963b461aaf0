/*
 * Implements several unrelated callback interfaces with no state but kind, exposed through preset
 * shared instances. Only apply, b and onSdkInitialized read kind. The codec ranking, installer
 * lookup, extractor delegation, DRM release, holder release and the a predicate behave the same
 * for every instance. apply turns work rows into WorkInfo lists or forwards a database call, and b
 * picks which extractor array to build.
 */
package androidx.room;

import android.content.Context;
import android.net.Uri;

import com.aliendroid.alienads.MyApplication;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.extractor.ts.c0;
import com.google.android.exoplayer2.source.a0;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/*
 * Stateless callback shared by several interfaces; kind selects the behaviour.
 */
public final class c implements AppLovinSdk.SdkInitializationListener, androidx.arch.core.util.Function, com.google.android.exoplayer2.drm.j.b, com.google.android.exoplayer2.extractor.n, com.google.android.exoplayer2.mediacodec.p.g, com.google.android.exoplayer2.metadata.id3.g.a, com.google.android.exoplayer2.util.g, com.google.firebase.platforminfo.g.a {
    /**
     * Shared preset instances. The constructor is public, so kinds without a preset, such as 1 and
     * 12 that apply and b test for, must be built directly.
     */
    public static final c zeroKind = new c(0);
    public static final c threeKind = new c(3);
    public static final c fourKind = new c(4);
    public static final c fiveKind = new c(5);
    public static final c sixKind = new c(6);
    public static final c sevenKind = new c(7);
    public static final c nineKind = new c(9);
    public static final c tenKind = new c(10);
    public static final c elevenKind = new c(11);
    public static final c thirteenKind = new c(13);
    public static final c fourteenKind = new c(14);
    public static final c fifteenKind = new c(15);
    public static final c sixteenKind = new c(16);
    public static final c seventeenKind = new c(17);
    public static final c nineteenKind = new c(19);
    public final int kind;


    public c(int kind) {
        this.kind = kind;
    }

    /**
     * Releases the b of the given a0.c holder; kind is ignored.
     */
    @Override
    public void accept(Object holder) {
        ((a0.c) holder).b.release();
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 ignores the database and returns null, and kind 1 returns j0(). Every other kind
        // treats input as a list of work rows, where a null list yields null and any other list
        // yields their WorkInfos in order.
        switch (this.kind) {
            // The cast still runs, so a non-null input that is not an androidx.sqlite.db.a throws
            // ClassCastException even though the result is null.
            case 0: {
                androidx.sqlite.db.a database = (androidx.sqlite.db.a) input;
                return null;
            }
            case 1:
                return ((androidx.sqlite.db.a) input).j0();
            default: {
                List items = (List) input;
                int t = androidx.work.impl.model.q.t;
                if (items == null) {
                    return null;
                }
                // For a List, collectionSizeOrDefault returns its size, so the result list is
                // presized to the number of rows.
                List arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((androidx.work.impl.model.q.b) iterator.next()).a());
                }
                return arrayList;
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] b() {
        // Example: kind 11 yields one FLV extractor, 12 an mp4 g(0), 13 a ts.a, and any other
        // kind, 0 included, a c0 built with (1, 0, 112800).
        if (kind == 11) {
            return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.flv.b()};
        }
        if (kind != 12) {
            return kind != 13 ? new com.google.android.exoplayer2.extractor.i[]{new c0(1, 0, 112800)} : new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.ts.a()};
        }
        return new com.google.android.exoplayer2.extractor.i[]{new com.google.android.exoplayer2.extractor.mp4.g(0)};
    }

    @Override
    public String c(Object contextObject) {
        Context context = (Context) contextObject;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // An app with no recorded installer reports an empty string; otherwise the installer
        // package name is passed through FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public boolean a(int sampleRate, int channelCount, int frameLengthMillis, int bitdepth, int frameSizeBytes) {
        com.google.android.exoplayer2.metadata.id3.g.a predicate = com.google.android.exoplayer2.metadata.id3.g.b;
        // Returns false for every combination of arguments.
        return false;
    }

    @Override
    public int d(Object codecInfo) {
        com.google.android.exoplayer2.mediacodec.k mediaCodecInfo = (com.google.android.exoplayer2.mediacodec.k) codecInfo;
        Pattern pattern = com.google.android.exoplayer2.mediacodec.p.a;
        String name = mediaCodecInfo.a_5;
        // Example: OMX.google.aac.decoder scores 1. OMX.MTK.AUDIO.DECODER.RAW scores -1 only while
        // util.c0.a_5 is below 26, and 0 from 26 on. Any other name scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (com.google.android.exoplayer2.util.c0.a_5 >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public com.google.android.exoplayer2.extractor.i[] e(Uri uri, Map map) {
        // Hands this factory, together with the uri and map, to m.a and returns the array it
        // builds.
        return com.google.android.exoplayer2.extractor.m.a(this, uri, map);
    }

    @Override
    public void release() {
        // Ignores the instance and calls the static k.a().
        com.google.android.exoplayer2.drm.k.a();
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        if (kind == 3 || kind == 4) {
            return;
        }

        if (MyApplication.a_5 != 0) {
            return;
        }
    }
}
