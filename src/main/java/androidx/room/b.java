/*
 * Adapts many callback interfaces to a single object. Each constructor stores one captured object
 * in target and fixes kind. Each interface method casts target to the one type it serves and
 * forwards the call. Most methods translate an event for a player, extractor, decoder, display,
 * SQLite helper, consent form, Firebase provider or ad-mediation listener. Because each method's
 * cast is fixed, a caller must invoke only the method that matches the constructor it used.
 */
package androidx.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.q0;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.util.Objects;
import java.util.regex.Pattern;

/*
 * One callback object serving several listener interfaces; kind tells which
 * constructor was used and target holds the captured target.
 */
public final class b implements androidx.arch.core.util.Function,
        androidx.sqlite.db.c.c_2,
        com.google.android.ump.g,
        com.google.android.exoplayer2.util.o.a,
        com.google.android.exoplayer2.util.o.b,
        com.google.android.exoplayer2.util.g,
        com.google.android.exoplayer2.extractor.a.d,
        com.google.android.exoplayer2.mediacodec.p.g,
        com.google.android.exoplayer2.source.v.a,
        com.google.android.exoplayer2.decoder.h.a,
        com.google.android.exoplayer2.video.k.a.a_2,
        com.google.firebase.inject.a.a_2,
        OnUserEarnedRewardListener,
        AudienceNetworkAds.InitListener,
        IUnityAdsTokenListener {
    /**
     * Only h and f branch on kind. Every other method casts target to one fixed type, so calling it on
     * an instance built from another constructor throws ClassCastException. No constructor sets 5.
     */
    public final int kind;
    /**
     * Set once at construction and never reassigned; its runtime type follows kind.
     */
    public final Object target;

    public b(Context context) {
        this.kind = 1;
        this.target = context;
    }

    public b(Activity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public b(f0 mediaMetadata) {
        this.kind = 3;
        this.target = mediaMetadata;
    }

    public b(q0 iPlayer) {
        this.kind = 4;
        this.target = iPlayer;
    }

    public b(com.google.android.exoplayer2.extractor.n simpleExtractor) {
        this.kind = 8;
        this.target = simpleExtractor;
    }

    public b(com.google.android.exoplayer2.extractor.r unseekable) {
        this.kind = 6;
        this.target = unseekable;
    }

    public b(com.google.android.exoplayer2.video.k frameReleaseHelper) {
        this.kind = 11;
        this.target = frameReleaseHelper;
    }

    public b(com.google.firebase.database.android.c tokenProvider) {
        this.kind = 12;
        this.target = tokenProvider;
    }

    public b(com.google.firebase.database.android.d tokenProvider) {
        this.kind = 13;
        this.target = tokenProvider;
    }

    public b(com.google.android.exoplayer2.text.cea.d decoder) {
        this.kind = 10;
        this.target = decoder;
    }

    public b(com.google.android.exoplayer2.text.b cues) {
        this.kind = 9;
        this.target = cues;
    }

    public b(b0 format) {
        this.kind = 7;
        this.target = format;
    }

    public b(com.unity3d.mediation.mediationadapter.ad.rewarded.RewardListener rewardedAdMapping) {
        this.kind = 14;
        this.target = rewardedAdMapping;
    }

    public b(com.unity3d.mediation.mediationadapter.InitializationListener initializationCallback) {
        this.kind = 15;
        this.target = initializationCallback;
    }

    public b(com.unity3d.mediation.mediationadapter.TokenListener tokenCallback) {
        this.kind = 16;
        this.target = tokenCallback;
    }


    @Override
    public long b(long positionUs) {
        // Passes the seek position to the captured extractor's g and returns its result.
        return ((com.google.android.exoplayer2.extractor.r) this.target).g(positionUs);
    }

    public void h(com.google.android.exoplayer2.decoder.h outputBuffer) {
        // Kind 9 hands the buffer back to the subtitle decoder's free array. Every other kind, not
        // just 10, takes the default branch and returns the buffer to the CEA decoder's b_3
        // collection.
        switch (this.kind) {
            case 9:
                com.google.android.exoplayer2.decoder.i cuesDecoderTarget = (com.google.android.exoplayer2.text.b) this.target;
                com.google.android.exoplayer2.text.i cues2 = (com.google.android.exoplayer2.text.i) outputBuffer;
                // Holding the lock on b_3 makes the clearing, the store at slot h_2, the count
                // increment and the g() call atomic with respect to other code that holds that
                // lock.
                synchronized (cuesDecoderTarget.b_3) {
                    cues2.l();
                    cuesDecoderTarget.f[cuesDecoderTarget.h_2] = cues2;
                    cuesDecoderTarget.h_2++;
                    cuesDecoderTarget.g();
                }
                break;
            default:
                com.google.android.exoplayer2.text.cea.d outputBufferDecoderTarget = (com.google.android.exoplayer2.text.cea.d) this.target;
                com.google.android.exoplayer2.text.cea.d.c cues3 = (com.google.android.exoplayer2.text.cea.d.c) outputBuffer;
                Objects.requireNonNull(outputBufferDecoderTarget);
                // Both fields are reset before the buffer is queued for reuse, so it carries no
                // earlier data back in.
                cues3.a_5 = 0;
                cues3.c = null;
                outputBufferDecoderTarget.b_3.add(cues3);
        }
    }

    public void e(Display display) {
        com.google.android.exoplayer2.video.k frameReleaseHelper = (com.google.android.exoplayer2.video.k) this.target;
        // Example: at 60 Hz, 1e9 / 60 truncates to 16666666 ns, and 16666666 * 80 / 100 = 13333332
        // ns; multiplying before dividing limits integer rounding to a single step.
        if (display != null) {
            // frame interval in nanoseconds from the refresh rate, and 80% of it
            long frameIntervalNs = (long) (1E09 / display.getRefreshRate());
            frameReleaseHelper.j = frameIntervalNs;
            frameReleaseHelper.k_3 = frameIntervalNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same fixed negative value instead of an
            // estimate.
            frameReleaseHelper.j = -9223372036854775807L;
            frameReleaseHelper.k_3 = -9223372036854775807L;
        }
    }

    @Override
    public void f(com.google.firebase.inject.b provider) {
        // Kind 12 feeds the app check provider; any other kind, not only 13, is treated as the
        // auth token provider. In both cases the fetched value is stored through the target's
        // b.set.
        if (this.kind != 12) {
            com.google.firebase.database.android.d authTokenProvider = (com.google.firebase.database.android.d) this.target;
            authTokenProvider.b.set((com.google.firebase.auth.internal.a) provider.get());
            return;
        }
        com.google.firebase.database.android.c appCheckTokenProvider = (com.google.firebase.database.android.c) this.target;
        appCheckTokenProvider.b.set((com.google.firebase.appcheck.interop.a) provider.get());
    }

    @Override
    public void g(Object listener, com.google.android.exoplayer2.util.k flags) {
        // Wraps the raw flags in q0.d and reports them together with the captured player.
        q0 player = (q0) this.target;
        q0.d events = new q0.d(flags);
        ((q0.c) listener).onEvents(player, events);
    }

    @Override
    public void a(Object listener) {
        // Forwards the captured metadata unchanged to the listener.
        f0 mediaMetadata = (f0) this.target;
        ((q0.c) listener).onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public Object apply(Object database) {
        // Runs target, cast to String, through i on the supplied database and returns null to
        // satisfy Function.
        String sql = (String) this.target;
        ((androidx.sqlite.db.a) database).i(sql);
        return null;
    }

    @Override
    public void accept(Object listener) {
        // Passes target, cast to Exception, to the listener's e.
        Exception error = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.h.a) listener).e(error);
    }

    @Override
    public androidx.sqlite.db.c c(androidx.sqlite.db.c.b configuration) {
        // The callback is checked before the name, so a configuration missing both reports the
        // callback; a null or empty name is rejected through TextUtils.isEmpty.
        Context context = (Context) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "configuration");
        String name = configuration.b;
        androidx.sqlite.db.c.a callback = configuration.c;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new androidx.sqlite.db.framework.b(context, name, callback, true, true);
    }

    @Override
    public int d(Object codecInfo) {
        // Ranks a codec for the captured format: 1 when e(sampleFormat) accepts it, 0 when it does
        // not, and -1 when the check throws p.c; other exceptions propagate.
        b0 sampleFormat = (b0) this.target;
        com.google.android.exoplayer2.mediacodec.k mediaCodecInfo = (com.google.android.exoplayer2.mediacodec.k) codecInfo;
        Pattern pattern = com.google.android.exoplayer2.mediacodec.p.a;
        try {
            return mediaCodecInfo.e(sampleFormat) ? 1 : 0;
        } catch (com.google.android.exoplayer2.mediacodec.p.c e) {
            return -1;
        }
    }

    @Override
    public void onConsentFormLoadSuccess(com.google.android.ump.b consentForm) {
        Activity activity = (Activity) this.target;
        // The form is shown only when consent is REQUIRED; otherwise the loaded form is
        // ignored.
        if (com.aliendroid.alienads.d.a.getConsentStatus() == com.google.android.ump.ConsentInformation.REQUIRED) {
            // The form is shown on the captured activity, and the same activity is handed to the
            // new c passed with it.
            consentForm.show(activity, new com.aliendroid.alienads.c(activity));
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        com.unity3d.mediation.mediationadapter.InitializationListener initializationCallback = (com.unity3d.mediation.mediationadapter.InitializationListener) this.target;
        // A failed init passes the network's message on as an adapter network error; success calls
        // onInitialized() with no arguments.
        if (!initResult.isSuccess()) {
            initializationCallback.onFailed(com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, initResult.getMessage());
        } else {
            initializationCallback.onInitialized();
        }
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        com.unity3d.mediation.mediationadapter.TokenListener tokenCallback = (com.unity3d.mediation.mediationadapter.TokenListener) this.target;
        // Null and empty tokens are both reported as NO_TOKEN; only a non-empty token reaches onTokenReceived().
        if (token == null || token.isEmpty()) {
            tokenCallback.onTokenFailed(com.unity3d.mediation.mediationadapter.errors.AdapterTokenError.NO_TOKEN, "Unity returned a null or empty token.");
        } else {
            tokenCallback.onTokenReceived(token);
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        com.unity3d.mediation.mediationadapter.ad.rewarded.RewardListener rewardedAdMapping = (com.unity3d.mediation.mediationadapter.ad.rewarded.RewardListener) this.target;
        // The reward amount is converted to its decimal string, and the third AdMobReward argument
        // is null.
        com.unity3d.mediation.admobadapter.admob.AdMobReward reward = new com.unity3d.mediation.admobadapter.admob.AdMobReward(rewardItem.getType(), String.valueOf(rewardItem.getAmount()), null);
        rewardedAdMapping.onUserRewarded(reward);
    }
}
