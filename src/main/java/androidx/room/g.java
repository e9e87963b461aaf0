/*
 * Captures a kind code and two arguments so that one class can serve as many deferred callbacks: a
 * query runner, a loader for interstitial, banner and rewarded mediation ads, a pair of chained
 * provider handlers, and listener event dispatchers. Each constructor fixes kind from its
 * parameter types and stores its values untyped in firstArg and secondArg. Later, load and a()
 * switch on kind and cast the fields back, while f and g assume a fixed layout without checking
 * kind. Each method therefore expects an instance built by the constructor whose kind it handles.
 */
package androidx.room;

import android.util.Size;
import android.util.SparseArray;

import com.google.android.exoplayer2.n0;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.q0;
import com.google.firebase.database.core.i0;
import com.unity3d.mediation.DataPrivacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class g implements androidx.arch.core.util.Function, com.google.android.exoplayer2.util.o.a,
        com.google.android.exoplayer2.util.o.b, com.google.firebase.inject.a.a_2,
        com.google.firebase.database.connection.c, com.unity3d.mediation.waterfallservice.WaterfallAdapter {
    /** Selects which behaviour this instance provides; the meaning of the two arguments depends on it. */
    public final int kind;
    /**
     * First captured argument, whose runtime type follows kind; for example, it is an interstitial
     * factory for kind 13 or the collector for kind 7.
     */
    public final Object firstArg;
    /**
     * Second captured argument, also typed by kind; for example, it is the Function that apply
     * runs on the prepared statement, or the ad adapter that load uses to create the ad.
     */
    public final Object secondArg;

    /**
     * Kind 7 pairs a collector with a player: g(listener, flags) reads the collector's e_3 array,
     * and a() sends this kind to the default J() call.
     */
    public g(com.google.android.exoplayer2.analytics.t collector, q0 player) {
        this.kind = 7;
        this.firstArg = collector;
        this.secondArg = player;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, com.google.android.exoplayer2.metadata.a metadata) {
        this.kind = 3;
        this.firstArg = eventTime;
        this.secondArg = metadata;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, n0 payload) {
        this.kind = 8;
        this.firstArg = eventTime;
        this.secondArg = payload;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, p0 payload) {
        this.kind = 5;
        this.firstArg = eventTime;
        this.secondArg = payload;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, q0.b payload) {
        this.kind = 6;
        this.firstArg = eventTime;
        this.secondArg = payload;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, com.google.android.exoplayer2.source.m sourceData) {
        this.kind = 10;
        this.firstArg = eventTime;
        this.secondArg = sourceData;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, com.google.android.exoplayer2.video.s videoInfo) {
        this.kind = 9;
        this.firstArg = eventTime;
        this.secondArg = videoInfo;
    }

    public g(com.google.android.exoplayer2.analytics.u.a eventTime, List list) {
        this.kind = 4;
        this.firstArg = eventTime;
        this.secondArg = list;
    }

    /**
     * Kind 2 is the only kind whose a() treats the listener as q0.c, passing state.h and the track
     * selections to onTracksChanged.
     */
    public g(o0 state, com.google.android.exoplayer2.trackselection.j trackSelections) {
        this.kind = 2;
        this.firstArg = state;
        this.secondArg = trackSelections;
    }

    public g(i0 coreComponent, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 12;
        this.firstArg = coreComponent;
        this.secondArg = scheduledExecutorService;
    }

    public g(com.google.firebase.inject.a.a_2 first, com.google.firebase.inject.a.a_2 second) {
        this.kind = 11;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Kinds 13 to 15 come from the three ad-factory constructors and select the matching branch in
     * load; the banner branch also reads the factory's size and context.
     */
    public g(com.unity3d.mediation.BannerAdapterFactory bannerAd, com.unity3d.mediation.mediationadapter.ad.banner.BannerAdAdapter adapterFactory) {
        this.kind = 14;
        this.firstArg = bannerAd;
        this.secondArg = adapterFactory;
    }

    public g(com.unity3d.mediation.RewardedAdapterFactory rewardedAd, com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter adapterFactory) {
        this.kind = 15;
        this.firstArg = rewardedAd;
        this.secondArg = adapterFactory;
    }

    public g(com.unity3d.mediation.InterstitialAdapterFactory interstitialAd, com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter adapterFactory) {
        this.kind = 13;
        this.firstArg = interstitialAd;
        this.secondArg = adapterFactory;
    }

    @Override
    public Object apply(Object t) {
        // Kind 0 runs firstArg as a statement string, with secondArg as its Object[] arguments,
        // through z() and returns null. Any other kind expects an i.b query in firstArg and a
        // Function in secondArg: it prepares the query with o(sql), binds its arguments and
        // returns whatever the Function returns for the bound statement.
        switch (this.kind) {
            case 0:
                ((androidx.sqlite.db.a) t).z((String) this.firstArg, (Object[]) this.secondArg);
                return null;
            default: {
                i.b query = (i.b) this.firstArg;
                androidx.arch.core.util.Function block = (androidx.arch.core.util.Function) this.secondArg;
                androidx.sqlite.db.d statement = ((androidx.sqlite.db.a) t).o(query.sql);
                // Bind indices are 1-based; values of other types are left unbound.
                int index;
                // position advances by taking index, already set to position + 1, so each bindArgs
                // entry is visited once and in order. For example, [null, 5L, "x"] binds X(1),
                // x(2, 5) and j(3, "x"), while an Integer 5 would stay unbound because only Long
                // matches.
                for (int position = 0; position < query.bindArgs.size(); position = index) {
                    index = position + 1;
                    Object arg = query.bindArgs.get(position);
                    if (arg == null) {
                        statement.X(index);
                    } else if (arg instanceof Long) {
                        statement.x(index, (Long) arg);
                    } else if (arg instanceof Double) {
                        statement.r(index, (Double) arg);
                    } else if (arg instanceof String) {
                        statement.j(index, (String) arg);
                    } else if (arg instanceof byte[]) {
                        statement.E(index, (byte[]) arg);
                    }
                }
                // The Function runs only after every argument is bound, and its result is returned
                // unchanged as apply's result.
                return block.apply(statement);
            }
        }
    }

    public void load(com.unity3d.mediation.waterfallservice.WaterfallCallback callback, Map extras) {
        // Kind 13 loads an interstitial, kind 14 a banner, and every other kind a rewarded ad.
        // Each branch follows the same steps: copy extras, read privacy consents from the
        // factory's context, create the ad through the adapter, then load it with a waterfall
        // callback wrapping the caller's callback and the new ad.
        switch (this.kind) {
            case 13: {
                com.unity3d.mediation.InterstitialAdapterFactory interstitialAd = (com.unity3d.mediation.InterstitialAdapterFactory) this.firstArg;
                com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter adapterFactory = (com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdAdapter) this.secondArg;
                // Fails with NullPointerException if no factory was captured, before any map copy
                // or ad creation.
                Objects.requireNonNull(interstitialAd);
                // Copying means later changes to parameters never reach the caller's map; a null
                // extras map throws NullPointerException here.
                HashMap parameters = new HashMap<>(extras);
                Map<com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw, com.unity3d.mediation.mediationadapter.privacy.ConsentStatus> consents = DataPrivacy.consents(interstitialAd.activity);
                com.unity3d.mediation.mediationadapter.AdapterParameters settings = new com.unity3d.mediation.mediationadapter.AdapterParameters(parameters, consents);
                com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd adapter = (com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAd) adapterFactory.createAd(interstitialAd.activity,
                        settings);
                adapter.load(new com.unity3d.mediation.WaterfallInterstitialCallback(callback, adapter));
                return;
            }
            case 14: {
                com.unity3d.mediation.BannerAdapterFactory bannerAd = (com.unity3d.mediation.BannerAdapterFactory) this.firstArg;
                com.unity3d.mediation.mediationadapter.ad.banner.BannerAdAdapter adapterFactory = (com.unity3d.mediation.mediationadapter.ad.banner.BannerAdAdapter) this.secondArg;
                Objects.requireNonNull(bannerAd);
                HashMap parameters = new HashMap<>(extras);
                Map<com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw, com.unity3d.mediation.mediationadapter.privacy.ConsentStatus> consents = DataPrivacy.consents(bannerAd.context);
                com.unity3d.mediation.mediationadapter.AdapterParameters settings = new com.unity3d.mediation.mediationadapter.AdapterParameters(parameters, consents);
                com.unity3d.mediation.mediationadapter.ad.banner.BannerAd adapter = adapterFactory.createAd(bannerAd.context,
                        new Size(bannerAd.size.getWidth(), bannerAd.size.getHeight()), settings);
                // Unlike the other two formats, the banner callback also receives the factory
                // object itself.
                adapter.load(new com.unity3d.mediation.WaterfallBannerCallback(bannerAd, callback, adapter));
                return;
            }
            default: {
                com.unity3d.mediation.RewardedAdapterFactory rewardedAd = (com.unity3d.mediation.RewardedAdapterFactory) this.firstArg;
                com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter adapterFactory = (com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdAdapter) this.secondArg;
                Objects.requireNonNull(rewardedAd);
                HashMap parameters = new HashMap<>(extras);
                Map<com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw, com.unity3d.mediation.mediationadapter.privacy.ConsentStatus> consents = DataPrivacy.consents(rewardedAd.activity);
                com.unity3d.mediation.mediationadapter.AdapterParameters settings = new com.unity3d.mediation.mediationadapter.AdapterParameters(parameters, consents);
                com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd adapter = (com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAd) adapterFactory.createAd(rewardedAd.activity,
                        settings);
                adapter.load(new com.unity3d.mediation.WaterfallRewardedCallback(callback, adapter));
                return;
            }
        }
    }

    @Override
    public void f(com.google.firebase.inject.b provider) {
        // Used for kind 11: forwards the provider to first and then to second, so if first throws,
        // second never sees it.
        com.google.firebase.inject.a.a_2 first = (com.google.firebase.inject.a.a_2) this.firstArg;
        com.google.firebase.inject.a.a_2 second = (com.google.firebase.inject.a.a_2) this.secondArg;
        com.google.firebase.inject.a.a_2<Object> componentHandler = com.google.firebase.components.r.c;
        first.f(provider);
        second.f(provider);
    }

    @Override
    public void g(Object listener, com.google.android.exoplayer2.util.k flags) {
        // Used for kind 7: for each of the c() flags, copies the entry recorded under flag
        // b(index) in the collector's e_3 array into a new SparseArray sized to that count, then
        // calls M() on the listener. For example, flags holding two entries give a two-entry
        // array.
        com.google.android.exoplayer2.analytics.t collector = (com.google.android.exoplayer2.analytics.t) this.firstArg;
        com.google.android.exoplayer2.analytics.u analyticsListener = (com.google.android.exoplayer2.analytics.u) listener;
        SparseArray<com.google.android.exoplayer2.analytics.u.a> eventTimes = collector.e_3;
        SparseArray<com.google.android.exoplayer2.analytics.u.a> events = new SparseArray<>(flags.c());
        for (int index = 0; index < flags.c(); index++) {
            int flag = flags.b(index);
            com.google.android.exoplayer2.analytics.u.a eventTime = eventTimes.get(flag);
            // A flag with no recorded entry throws NullPointerException before the listener is
            // called.
            Objects.requireNonNull(eventTime);
            events.append(flag, eventTime);
        }
        analyticsListener.M();
    }

    @Override
    public void a(Object listener) {
        // Kinds 3, 4, 5, 6 and 8 each make one listener call (h0, f, K, R and L respectively), and
        // kind 9 makes two. Kind 2 is the only one that treats the listener as q0.c, and every
        // unlisted kind, such as 7 or 10, ends in J().
        switch (this.kind) {
            case 2: {
                o0 state = (o0) this.firstArg;
                com.google.android.exoplayer2.trackselection.j trackSelections = (com.google.android.exoplayer2.trackselection.j) this.secondArg;
                ((q0.c) listener).onTracksChanged(state.h, trackSelections);
                return;
            }
            case 3:
                ((com.google.android.exoplayer2.analytics.u) listener).h0();
                return;
            case 4:
                ((com.google.android.exoplayer2.analytics.u) listener).f();
                return;
            case 5:
                ((com.google.android.exoplayer2.analytics.u) listener).K();
                return;
            case 6:
                ((com.google.android.exoplayer2.analytics.u) listener).R();
                return;
            case 8:
                ((com.google.android.exoplayer2.analytics.u) listener).L();
                return;
            case 9: {
                com.google.android.exoplayer2.video.s videoInfo = (com.google.android.exoplayer2.video.s) this.secondArg;
                com.google.android.exoplayer2.analytics.u analyticsListener = (com.google.android.exoplayer2.analytics.u) listener;
                analyticsListener.q0();
                // videoInfo.a is read between q0() and q(), so a null secondArg throws
                // NullPointerException after q0() has already run.
                int value = videoInfo.a;
                analyticsListener.q();
                return;
            }
            default:
                ((com.google.android.exoplayer2.analytics.u) listener).J();
        }
    }
}
