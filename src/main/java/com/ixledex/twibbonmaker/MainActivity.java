/*
 * Main screen of a frame-picker app: it shows frames, or frame categories, in a two-column grid,
 * filled from a remote JSON feed when a network is up and from the bundled Frame.json asset when
 * it is not. onCreate does all setup in order: update and review checks, the save folder, both
 * grids, a first frame load, ad SDK start-up chosen by AdConfig strings, the side menu and the
 * search box. The menu and search handlers later swap which grid is visible and rerun the same
 * load paths, which overwrite the shared list and adapter fields. One Volley queue, made on first
 * use, serves every feed request and is stopped in onDestroy. Two back presses within two seconds
 * show an exit panel, and several View-taking methods hide that panel after acting.
 */
package com.ixledex.twibbonmaker;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.o;
import com.aliendroid.alienads.q;
import com.aliendroid.alienads.r;
import com.aliendroid.alienads.s;
import com.aliendroid.alienads.u;
import com.aliendroid.alienads.v;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.m;
import com.google.android.material.snackbar.n;
import com.google.android.play.core.assetpacks.h1;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.review.ReviewInfo;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ixledex.twibbonmaker.adapter.CategoryAdapter;
import com.ixledex.twibbonmaker.adapter.FrameAdapter;
import com.ixledex.twibbonmaker.adapter.FrameFilter;
import com.ixledex.twibbonmaker.buble.SideBubbles;
import com.ixledex.twibbonmaker.config.AdConfig;
import com.ixledex.twibbonmaker.model.Category;
import com.ixledex.twibbonmaker.model.Frame;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Only one of these two grids is meant to be visible at a time; the menu, search box and
     * search text handlers each set one to VISIBLE and the other to GONE.
     */
    public RecyclerView categoryRecycler, frameRecycler;

    /**
     * Replaced by a new adapter on every successful category load, so it always wraps the latest
     * categoryList.
     */
    public CategoryAdapter categoryAdapter;

    /**
     * Null until the first frame load parses without error; the search and back handlers check for
     * null before filtering, so typing before any load is a no-op.
     */
    public FrameAdapter frameAdapter;

    /**
     * Stays null until the Category menu item creates a fresh list, which must happen before
     * either category load path adds to it.
     */
    public ArrayList<Category> categoryList;

    /**
     * Replaced with an empty list before each frame load, so reloading appends to a new list
     * instead of doubling the old items.
     */
    public ArrayList<Frame> frameList;

    public SideBubbles sideBubbles;

    /**
     * Static, so it holds the folder chosen by the most recent onCreate of any instance.
     */
    public static File saveDirectory;

    public TextView recentTitle;

    /**
     * True for 2000 ms after the first back press; a second press in that window opens the exit
     * panel.
     */
    public boolean exitPending = false;


    /**
     * Static reference to the exit panel, hidden at the end of onCreate and shown by the second
     * back press.
     */
    public static RelativeLayout exitDialogLayout;

    public com.google.android.play.core.review.d reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Set in onCreate; installStateListener is passed to it there and again in onDestroy, so the
     * listener field must stay the same object for the whole life of the screen.
     */
    public com.google.android.play.core.appupdate.b appUpdateManager;
    /** The one queue for this screen's feed requests, made on first use and stopped at destroy. */
    public RequestQueue requestQueue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run first, since every findViewById below needs
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // creates the shared app update component once
        h1 updateComponent;
        // The class lock makes the null check and the store one step, so two threads cannot both
        // build a holder; after the first build every call reuses the static value.
        synchronized (com.google.android.play.core.appupdate.d.class) {
            if (com.google.android.play.core.appupdate.d.a == null) {
                // Falls back to this activity only when getApplicationContext returns null.
                Context applicationContext = getApplicationContext();
                com.google.android.play.core.appupdate.i holder = new com.google.android.play.core.appupdate.i(6);
                holder.a = new com.google.android.play.core.appupdate.i(applicationContext == null ? this : applicationContext);
                com.google.android.play.core.appupdate.d.a = new h1((com.google.android.play.core.appupdate.i) holder.a);
            }
            updateComponent = com.google.android.play.core.appupdate.d.a;
        }
        appUpdateManager = (com.google.android.play.core.appupdate.b) updateComponent.g.zza();
        appUpdateManager.c(installStateListener);

        com.google.android.play.core.tasks.m appUpdateInfoTask = appUpdateManager.b();
        Executor mainExecutor = com.google.android.play.core.tasks.e.a;
        // The success listener gets this activity and runs on the main-thread executor that the
        // review task below also uses.
        appUpdateInfoTask.c(mainExecutor, new UpdateSuccessListener(this));

        // requests the in-app review flow
        Context applicationContext = getApplicationContext();
        reviewManager = new com.google.android.play.core.review.d(
                new com.google.android.play.core.review.g(
                        applicationContext == null ? this : applicationContext));
        com.google.android.play.core.review.g reviewService = reviewManager.a;
        com.google.android.play.core.internal.f reviewLogger = com.google.android.play.core.review.g.c;
        reviewLogger.d("requestInAppReview (%s)", reviewService.b);
        com.google.android.play.core.tasks.m request;
        // Either branch leaves request holding a task, so the two listeners below attach the same
        // way whether or not the store app is present.
        if (reviewService.a == null) {
            reviewLogger.b("Play Store app is either not installed or not the official version");
            request = com.google.android.play.core.tasks.f.b(new com.google.android.play.core.assetpacks.a(-1, 2));
        } else {
            com.google.android.play.core.tasks.i completionSource = new com.google.android.play.core.tasks.i();
            reviewService.a.b(new com.google.android.play.core.assetpacks.g(reviewService, completionSource, completionSource), completionSource);
            request = completionSource.a;
        }
        request.a(new ReviewCompleteListener(this));
        // Both listeners are given this activity; the failure one runs on the same main executor
        // as the update task.
        request.b(mainExecutor, new UpdateFailureListener(this));
        // The permission prompt is asynchronous, so onCreate keeps going and the folder below may
        // be made before the user answers.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }


        //Simpan Disini//


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // From API 30 the folder sits under the public Documents directory, e.g. app name X
            // gives Documents/X; older versions put it at the external storage root as X.
            saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)+"/"+getString(R.string.app_name));
        }else {
            saveDirectory = new File(Environment.getExternalStorageDirectory()+"/"+getString(R.string.app_name));
        }

        if(!saveDirectory.exists()){
            // mkdirs also creates any missing parent folders.
            saveDirectory.mkdirs();
        }


        recentTitle = findViewById(R.id.txtRecent);
        categoryRecycler = findViewById(R.id.recCategory);
        // Tells the RecyclerView that changes in its items do not change its own size, so it can
        // skip a layout pass on updates.
        categoryRecycler.setHasFixedSize(true);
        // Span count 2 gives two columns; the frame grid below uses the same setup.
        GridLayoutManager categoryManager = new GridLayoutManager(MainActivity.this, 2);
        categoryRecycler.setLayoutManager(categoryManager);


        frameRecycler = findViewById(R.id.recFrame);
        frameRecycler.setHasFixedSize(true);
        GridLayoutManager frameManager = new GridLayoutManager(MainActivity.this, 2);
        frameRecycler.setLayoutManager(frameManager);

        // The list must exist before loading, because both fetchFrames and loadFrames add straight
        // into frameList.
        frameList = new ArrayList<>();

        // Online reads the remote feed, offline the asset; both parse the same "Item" array shape.
        if (isNetworkAvailable()) {
            fetchFrames();
        } else {
            loadFrames();
        }


        // When redirectStatus is "1" the redirect URL opens in another app and this screen is
        // finished; finish() does not return from onCreate, so the setup below still runs.
        if (AdConfig.redirectStatus.equals("1")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.redirectUrl));
            startActivity(i);
            finish();
        }
        // First pass sets consent and privacy options for the main network only; the SDKs
        // themselves are started by the next switch. For "ADMOB" a consent info update is
        // requested, and its result comes back through the two callback objects.
        switch (AdConfig.mainAds) {
            case "IRON":
                IronSource.setConsent(true);
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                break;
            case "ADMOB":
                com.google.android.ump.d.a paramsBuilder = new com.google.android.ump.d.a();
                paramsBuilder.a = true;
                com.aliendroid.alienads.d.b = new com.google.android.ump.d(paramsBuilder);
                com.aliendroid.alienads.d.a = zzd.zza(this).zzb();
                com.aliendroid.alienads.d.a.requestConsentInfoUpdate(this, com.aliendroid.alienads.d.b,
                        new com.aliendroid.alienads.a(this), new com.aliendroid.alienads.b());
                break;
            case "STARTAPP":
                StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                break;
        }

        // Second pass starts the main network SDK, then the backup network named by
        // AdConfig.backupAds; a value that matches no case starts nothing. Example: mainAds
        // "ADMOB" and backupAds "UNITY" runs MobileAds.initialize, then UnityMediation.initialize
        // with backupInitId. Matching is exact and case-sensitive, and a null mainAds throws
        // NullPointerException.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                MobileAds.initialize(MainActivity.this, new q());
                // Each backup case uses backupInitId, never mainInitId, so the two ids must belong
                // to different networks.
                switch (AdConfig.backupAds) {
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(AdConfig.backupInitId)
                                .setInitializationListener(new r())
                                .build());
                        break;
                    case "IRON":
                        IronSource.init(MainActivity.this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(MainActivity.this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(MainActivity.this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(MainActivity.this)) {
                            AudienceNetworkAds.buildInitSettings(MainActivity.this)
                                    .withInitListener(new v()).initialize();
                        }
                        break;
                    case "APPLOVIN-M":
                        // For AppLovin mediation the data processing options and the "max"
                        // provider are set before initializeSdk is called.
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.e.threeKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;
                }
                break;
            case "IRON":
                // When IronSource is the main network it is started with all four ad units and
                // mainInitId, then the integration check runs before any backup starts.
                IronSource.init(MainActivity.this, AdConfig.mainInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(MainActivity.this);
                switch (AdConfig.backupAds) {
                    case "GOOGLE-ADS":
                    case "ADMOB":
                        MobileAds.initialize(MainActivity.this, new com.aliendroid.alienads.j());
                        break;
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(AdConfig.backupInitId)
                                .setInitializationListener(new com.aliendroid.alienads.k())
                                .build());
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(MainActivity.this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(MainActivity.this)) {
                            AudienceNetworkAds.buildInitSettings(MainActivity.this)
                                    .withInitListener(new v()).initialize();
                        }
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.c.fourKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;
                }
                break;
            case "ADMOB":
                MobileAds.initialize(MainActivity.this, new o());
                switch (AdConfig.backupAds) {
                    case "IRON":
                        IronSource.init(MainActivity.this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(MainActivity.this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(MainActivity.this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(AdConfig.backupInitId)
                                .setInitializationListener(new com.aliendroid.alienads.p())
                                .build());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(MainActivity.this)) {
                            AudienceNetworkAds.buildInitSettings(MainActivity.this)
                                    .withInitListener(new v()).initialize();
                        }
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.d.twoKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;
                }
                break;
            case "FACEBOOK":
                // The isInitialized check keeps a second Audience Network start from running if
                // the SDK is already up.
                if (!AudienceNetworkAds.isInitialized(this)) {
                    AudienceNetworkAds.buildInitSettings(this)
                            .withInitListener(new v()).initialize();
                }
                switch (AdConfig.backupAds){
                    case "IRON":
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "GOOGLE-ADS":
                    case "ADMOB":
                        MobileAds.initialize(this,new com.aliendroid.alienads.n());
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(MainActivity.this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "UNITY":
                        // This branch alone starts Unity through UnityAds.initialize rather than
                        // UnityMediation; the third argument is test mode, set to false.
                        UnityAds.initialize(MainActivity.this, AdConfig.backupInitId, false);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.e.twoKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;

                }

                break;
            case "STARTAPP":
                // StartApp's splash ad is turned off right after init, and consent is then
                // recorded with the current time.
                StartAppSDK.init(MainActivity.this, AdConfig.mainInitId, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                switch (AdConfig.backupAds)
                {
                    case "IRON":
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "GOOGLE-ADS":
                    case "ADMOB":
                        MobileAds.initialize(this,new com.aliendroid.alienads.t());
                        break;
                    case "UNITY":
                        UnityMediation.initialize(InitializationConfiguration.builder()
                                .setGameId(AdConfig.backupInitId)
                                .setInitializationListener(new com.aliendroid.alienads.i())
                                .build());
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.h.twoKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds.buildInitSettings(this)
                                    .withInitListener(new v()).initialize();
                        }
                        break;
                }
                break;
            case "APPLOVIN-M":
                // All AppLovin main types, with or without the -NB suffix, make one helper call
                // that receives only the backup network name and id; the -M and -D types use two
                // different helper methods.
                s.b(MainActivity.this, AdConfig.backupAds, AdConfig.backupInitId);
                break;
            case "APPLOVIN-D":
                s.a(MainActivity.this, AdConfig.backupAds, AdConfig.backupInitId);
                break;
            case "APPLOVIN-D-NB":
                s.a(MainActivity.this, AdConfig.backupAds, AdConfig.backupInitId);
                break;
            case "APPLOVIN-M-NB":
                s.b(MainActivity.this, AdConfig.backupAds, AdConfig.backupInitId);
                break;
            case "UNITY":
                // Unity as main network starts through UnityMediation with mainInitId before its
                // backup switch.
                UnityMediation.initialize(InitializationConfiguration.builder()
                        .setGameId(AdConfig.mainInitId)
                        .setInitializationListener(new com.aliendroid.alienads.l())
                        .build());
                switch (AdConfig.backupAds) {
                    case "STARTAPP":
                        StartAppSDK.init(MainActivity.this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "IRON":
                        IronSource.init(MainActivity.this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(MainActivity.this);
                        break;
                    case "GOOGLE-ADS":
                    case "ADMOB":
                        MobileAds.initialize(MainActivity.this, new com.aliendroid.alienads.m());
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[0]);
                        AppLovinSdk.getInstance(MainActivity.this).setMediationProvider("max");
                        AppLovinSdk.getInstance(MainActivity.this)
                                .initializeSdk(androidx.room.c.threeKind);
                        AppLovinSdk instance = AppLovinSdk.getInstance(MainActivity.this);
                        instance.getSettings().setMuted(!instance.getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(MainActivity.this);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(MainActivity.this)) {
                            AudienceNetworkAds.buildInitSettings(MainActivity.this)
                                    .withInitListener(new v()).initialize();
                        }
                        break;
                }

                break;
        }

        // Container that each banner helper below draws its banner into.
        RelativeLayout layAds = findViewById(R.id.layAds);

        // Third pass loads a banner into layAds and prepares an interstitial for the main network,
        // each given the backup name and ids. The -NB types only prepare the interstitial,
        // STARTAPP passes only the backup ids, and ADMOB adds the five admobParam values to both
        // calls.
        switch (AdConfig.mainAds) {
            case "IRON":
                com.aliendroid.alienads.h.f(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.f(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "GOOGLE-ADS":
                com.aliendroid.alienads.h.e(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.e(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "FACEBOOK":
                com.aliendroid.alienads.h.d(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.d(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "UNITY":
                com.aliendroid.alienads.h.h(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.h(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-D":
                com.aliendroid.alienads.h.b(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.b(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "STARTAPP":
                com.aliendroid.alienads.h.g(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.backupBannerId);
                u.g(MainActivity.this, AdConfig.backupAds,
                        AdConfig.backupInterstitialId);
                break;
            case "ADMOB":
                com.aliendroid.alienads.h.a(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId,
                        AdConfig.admobParam1, AdConfig.admobParam2, AdConfig.admobParam3, AdConfig.admobParam4, AdConfig.admobParam5);
                u.a(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId,
                        AdConfig.admobParam1, AdConfig.admobParam2, AdConfig.admobParam3, AdConfig.admobParam4, AdConfig.admobParam5);
                break;
            case "APPLOVIN-M":
                com.aliendroid.alienads.h.c(MainActivity.this, layAds, AdConfig.backupAds,
                        AdConfig.mainBannerId, AdConfig.backupBannerId);
                u.c(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-M-NB":
                u.c(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-D-NB":
                u.b(MainActivity.this, AdConfig.backupAds,
                        AdConfig.mainInterstitialId, AdConfig.backupInterstitialId);
                break;
        }

        // Side menu; each addItem title is what onClickItem receives back.
        sideBubbles = findViewById(R.id.sideBubbles);
        // The titles passed here must match the case labels in onClickItem exactly.
        sideBubbles.addItem("Recent", R.drawable.ic_baseline_list_24, ContextCompat.getColor(MainActivity.this, R.color.gnt_blue));

        sideBubbles.addItem("Category", R.drawable.ic_baseline_filter_frames_24, ContextCompat.getColor(MainActivity.this, R.color.gnt_blue));

        sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(MainActivity.this, R.color.gnt_blue));

        sideBubbles.addItem("Add", R.drawable.ic_baseline_add_24, ContextCompat.getColor(MainActivity.this, R.color.gnt_blue));


        sideBubbles.setClickItemListener(new SideBubbles.OnClickItemListener() {
            @Override
            public void onClickItem(String title) {
                // Titles are compared exactly; a title that matches no case does nothing.
                switch (title) {
                    case "Recent":
                        recentTitle.setText("Recent Frame");
                        frameRecycler.setVisibility(View.VISIBLE);
                        categoryRecycler.setVisibility(View.GONE);
                        // Without a fresh list, picking Recent again would append the same frames
                        // a second time.
                        frameList = new ArrayList<>();
                        if (isNetworkAvailable()) {
                            fetchFrames();
                        } else {
                            loadFrames();
                        }

                        break;


                    case "Category":
                        recentTitle.setText("Category Frame");
                        categoryRecycler.setVisibility(View.VISIBLE);
                        frameRecycler.setVisibility(View.GONE);
                        // A fresh list here is what lets loadCategories and the network listener
                        // add to categoryList without a NullPointerException.
                        categoryList = new ArrayList<>();


                        if (isNetworkAvailable()) {
                            // The network path calls the same feed URL as fetchFrames; the
                            // activity and the progress dialog are handed to both listener
                            // classes.
                            MainActivity activity = MainActivity.this;
                            final ProgressDialog dialog = new ProgressDialog(activity);
                            dialog.setMessage("Loading...");
                            dialog.show();

                            StringRequest stringRequest = new StringRequest(
                                    Request.Method.GET, "https://frames.example/twibbon.json", new CategoriesResponseListener(activity, dialog), new MainErrorListener(activity, dialog));
                            // Same lazy check as in fetchFrames, so whichever runs first creates
                            // the shared queue.
                            if (requestQueue == null) {
                                requestQueue = Volley.newRequestQueue(activity);
                            }
                            requestQueue.add(stringRequest);
                        } else {
                            // Offline, categories come from the "Categories" array of the bundled
                            // asset.
                            loadCategories();
                        }
                        break;


                    case "Favorite":
                        Intent myIntent;
                        // Both activities open on top of this one, which stays alive underneath.
                        myIntent = new Intent(MainActivity.this, FavoriteActivity.class);
                        startActivity(myIntent);
                        break;

                    case "Add":
                        myIntent = new Intent(MainActivity.this, AddFrameActivity.class);
                        startActivity(myIntent);
                        break;
                }
            }

        });


        // The SearchView only switches to the frame grid when clicked; the text box further down
        // does the actual filtering.
        SearchView scSearch = findViewById(R.id.scSearch);
        scSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameRecycler.setVisibility(View.VISIBLE);
                categoryRecycler.setVisibility(View.GONE);

            }
        });
        scSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false from both query callbacks leaves the SearchView's default
                // handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                return false;

            }
        });
        // Search box whose text drives FrameFilter on every change.
        EditText txtCari = findViewById(R.id.txtCari);
        txtCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameRecycler.setVisibility(View.VISIBLE);
                categoryRecycler.setVisibility(View.GONE);

            }
        });
        txtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Both branches show the frame grid; empty text passes "" to the filter, any other
                // text passes the text as typed.
                if (s.length() == 0) {
                    if (frameAdapter != null) {
                        // A new FrameFilter is built on each keystroke over whichever adapter is
                        // current, so a later reload is filtered too.
                        new FrameFilter(frameAdapter).filter("");
                    }
                    frameRecycler.setVisibility(View.VISIBLE);
                    categoryRecycler.setVisibility(View.GONE);
                } else {
                    if (frameAdapter != null) {
                        new FrameFilter(frameAdapter).filter(s);
                    }
                    frameRecycler.setVisibility(View.VISIBLE);
                    categoryRecycler.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        exitDialogLayout = findViewById(R.id.layExit);
        // The exit panel starts hidden and is shown only by a second back press within the 2000 ms
        // window.
        exitDialogLayout.setVisibility(View.GONE);

    }

    /**
     * Hides the exit panel without closing anything.
     */
    public void closedialog(View view) {
        exitDialogLayout.setVisibility(View.GONE);
    }


    /**
     * True only when an active network exists and reports both connected and available;
     * getActiveNetworkInfo returns null with no default network, which gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * Parses the asset's "Categories" array; each object needs "category" and "image_link"
     * strings. A missing key throws JSONException, which is shown as a toast, and then items added
     * before it stay in categoryList but no new adapter is set.
     */
    public void loadCategories() {
        try {

            JSONObject jsonObject = new JSONObject(readFrameJson());
            JSONArray categories = jsonObject.getJSONArray("Categories");

            for (int i = 0; i < categories.length(); i++) {
                JSONObject jO = categories.getJSONObject(i);

                String title = jO.getString("category");
                String image = jO.getString("image_link");

                Category category = new Category(title, image);
                categoryList.add(category);

            }
            categoryAdapter = new CategoryAdapter(this, categoryList);
            categoryRecycler.setAdapter(categoryAdapter);
            // The list is reversed in place after it is handed to the adapter, e.g. asset order A,
            // B, C becomes C, B, A.
            Collections.reverse(categoryList);


        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the whole Frame.json asset in one go, sizing the buffer from available(), and decodes
     * it as UTF-8. Returns null when the asset cannot be opened or read, after printing the stack
     * trace.
     */
    public String readFrameJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("Frame.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Offline twin of the parsing in fetchFrames: each "Item" object needs an int "id" and
     * "title", "image_link" and "category" strings, and the result is added to the current
     * frameList.
     */
    public void loadFrames() {
        try {

            JSONObject jsonObject = new JSONObject(readFrameJson());
            JSONArray frames = jsonObject.getJSONArray("Item");

            for (int i = 0; i < frames.length(); i++) {
                JSONObject jO = frames.getJSONObject(i);

                int id = jO.getInt("id");
                String title = jO.getString("title");
                String image = jO.getString("image_link");
                String category = jO.getString("category");

                Frame frame = new Frame(id, title, image, category);
                frameList.add(frame);

            }
            frameAdapter = new FrameAdapter(this, frameList);
            frameRecycler.setAdapter(frameAdapter);
            // As with categories, the list is reversed in place after setAdapter, so the last
            // asset item comes first.
            Collections.reverse(frameList);


        } catch (JSONException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity in the task,
     * then System.exit(0) ends the process.
     */
    public void exitdialog(View view) {
        finishAffinity();
        System.exit(0);
    }

    /**
     * The dialog is dismissed as soon as a response or an error arrives, before parsing. Parse
     * errors are shown as a toast, as for the asset file.
     */
    public void fetchFrames() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.show();

        // Plain GET of the feed; onResponse receives the whole body as one string.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://frames.example/twibbon.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            // The body must be a JSON object with an "Item" array, e.g.
                            // {"Item":[{"id":1,"title":"A","image_link":"...","category":"C"}]}
                            // adds one Frame(1, "A", "...", "C").
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray frames = jsonObject.getJSONArray("Item");

                            for (int i = 0; i < frames.length(); i++) {
                                JSONObject jO = frames.getJSONObject(i);

                                int id = jO.getInt("id");
                                String title = jO.getString("title");
                                String image = jO.getString("image_link");
                                String category = jO.getString("category");

                                Frame frame = new Frame(id, title, image, category);
                                frameList.add(frame);

                            }
                            // A new adapter is built on each successful response, so the search
                            // box always filters the latest list.
                            frameAdapter = new FrameAdapter(MainActivity.this, frameList);
                            frameRecycler.setAdapter(frameAdapter);
                            Collections.reverse(frameList);

                        } catch (JSONException e) {
                            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        // The toast text is "Error" joined to the error's toString with no space
                        // between.
                        Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();

                    }
                });

        // The queue is made only when first needed, so an offline start never creates one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MainActivity.this);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Opens another app's store page in a viewer and hides the exit panel.
     */
    public void iqInstall(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.squidiqgame"));
        startActivity(i);
        exitDialogLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 17326 is handled here; any other code goes only to super.
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {

                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", resultCode + "");
                    }
                    break;

                case RESULT_CANCELED:
                    if (resultCode != RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", resultCode + "");
                    }
                    break;
                case 1:
                    if (resultCode == 1) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", resultCode + "");
                    }
            }
            // A result without a URI has nothing to keep. Only the read and write grant bits from
            // the returned flags are kept, because only those can be persisted.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.i("TAG", "takePersistableUriPermission: " + uri);
                // The grant survives restarts; the system throws SecurityException if the returned
                // Intent offered no persistable grant for this uri.
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }

        }


    }

    /**
     * Casts each state update to InstallState and shows the restart snackbar only when its status
     * equals the DOWNLOADED constant; every other status is ignored.
     */
    public com.google.android.play.core.install.a installStateListener = new com.google.android.play.core.install.a() {
        @Override
        public void a(Object state) {
            if (((InstallState) state).c() == com.google.android.play.core.appupdate.b.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                showUpdateSnackbar(MainActivity.this);
            }
        }
    };

    /**
     * Walks up from the R.id.frameLayout view to find a parent for the snackbar: the first
     * CoordinatorLayout or the window's content FrameLayout ends the walk, while any other
     * FrameLayout is kept as a fallback that a later FrameLayout replaces. Example: frameLayout
     * (kept), a LinearLayout (skipped), then the content FrameLayout (chosen). If the start view
     * is null the loop ends at once and the method throws IllegalArgumentException.
     */
    public static void showUpdateSnackbar(MainActivity mainActivity) {
        ViewGroup viewGroup = null;
        View p = mainActivity.findViewById(R.id.frameLayout);
        do {
            if (p instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) p;
                break;
            } else if (p instanceof FrameLayout) {
                if (p.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) p;
                    break;
                } else {
                    viewGroup = (ViewGroup) p;
                }
            }
            if (p != null) {
                Object parent = p.getParent();
                p = parent instanceof View ? (View) parent : null;
            }
        } while (p != null);
        {
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            final Context context = viewGroup.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            boolean hasAction;
            int actionHeight;
            int actionPaddingStart;
            // The two resource ids read here pick the layout: when both are present the mtrl
            // content layout is inflated, otherwise the design one.
            final TypedArray typedArray = context.obtainStyledAttributes(AttrIds.attrIds);
            actionHeight = typedArray.getResourceId(0, -1);
            actionPaddingStart = typedArray.getResourceId(1, -1);
            hasAction = actionHeight != -1 && actionPaddingStart != -1;
            typedArray.recycle();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(hasAction ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                    viewGroup, false);
            // The inflated content layout is passed in both content positions of the Snackbar
            // constructor.
            Snackbar snackBar = new Snackbar(context, viewGroup, contentLayout, contentLayout);
            {
                // The message and action views are both taken from the first child of the
                // snackbar's c_3 view group.
                TextView tvMessage = ((SnackbarContentLayout) snackBar.c_3.getChildAt(0)).getMessageView();

                tvMessage.setText("An update has just been downloaded.");
                // indefinite duration
                snackBar.e = -2;

                final MainClickListener listener = new MainClickListener(mainActivity);
                TextView stAction = ((SnackbarContentLayout) snackBar.c_3.getChildAt(0)).getActionView();
                // With the constant "RESTART" the else branch always runs: the action view is
                // shown with that text and its click handler is built from snackBar and a
                // MainClickListener for this activity.
                String actionText = "RESTART";

                if (TextUtils.isEmpty(actionText)) {
                    stAction.setVisibility(View.GONE);
                    stAction.setOnClickListener(null);
                    snackBar.r = false;
                } else {
                    snackBar.r = true;
                    stAction.setVisibility(View.VISIBLE);
                    stAction.setText(actionText);
                    stAction.setOnClickListener(new m(snackBar, listener));
                }
                // The action text is recolored with colorPrimary after the click setup.
                int color = mainActivity.getResources().getColor(R.color.colorPrimary);
                ((SnackbarContentLayout) snackBar.c_3.getChildAt(0)).getActionView().setTextColor(color);
                // hands the snackbar to the snackbar manager for display
                n manager = n.b();
                int duration = snackBar.i();
                n.b callback = snackBar.m;
                // The whole hand-off runs while holding manager.a, and every early return inside
                // leaves the lock.
                synchronized (manager.a) {
                    // If manager.c(callback) is true, the record in manager.c takes the new
                    // duration, pending messages for it are removed from manager.b, and manager.g
                    // runs on it before returning.
                    if (manager.c(callback)) {
                        n.c current = manager.c;
                        current.b = duration;
                        manager.b.removeCallbacksAndMessages(current);
                        manager.g(manager.c);
                        return;
                    }
                    // Otherwise the record in manager.d is reused with the new duration when
                    // manager.d(callback) is true, or replaced by a new n.c.
                    if (manager.d(callback)) {
                        manager.d.b = duration;
                    } else {
                        manager.d = new n.c(duration, callback);
                    }
                    n.c current = manager.c;
                    // While a current record exists and manager.a(current, 4) returns true, the queued
                    // snackbar waits. It is shown from manager.h() only after current is cleared.
                    if (current != null && manager.a(current, 4)) {
                        return;
                    }
                    manager.c = null;
                    manager.h();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // The update manager is shared by the process, so it lets go of this screen's listener.
        appUpdateManager.d(installStateListener);
        // The queue exists only if a feed request was made, so an offline session skips this;
        // stop() halts its dispatcher threads, and requests not yet dispatched stay unsent.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Back never closes the screen directly, since super.onBackPressed is not called. Example:
     * press at 0 s shows the toast, a press at 1.5 s shows the exit panel, and a press at 2.5 s
     * starts a new window with the toast again.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            exitDialogLayout.setVisibility(View.VISIBLE);
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();


            if (frameAdapter != null) {
                // The first press also runs the frame filter with "", while the text in the search
                // box is left as it was.
                new FrameFilter(frameAdapter).filter("");
            }




            // Posted to the main looper, so the reset runs on the same thread that reads
            // exitPending in this method.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Sends the shareit string, then a space and the store link, as plain text; the activity is
     * started directly, with no chooser built here.
     */
    public void shareialog(View view) {
        Intent s = new Intent();
        s.setAction(Intent.ACTION_SEND);
        s.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) +" https://play.google.com/store/apps/details?id=com.example.twibbonmaker");
        s.setType("text/plain");
        startActivity(s);
    }

    /**
     * Opens this app's store page in a viewer and hides the exit panel.
     */
    public void ratedialog(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.twibbonmaker"));
        startActivity(i);
        exitDialogLayout.setVisibility(View.GONE);
    }
}
