/*
 * Wraps one ironSource demand-only rewarded video instance for the mediation layer. load refuses a
 * non-Activity context, performs the one-time SDK init guarded by the shared IronSourceInitState
 * flag if needed, and passes the Activity, callback and markup to the rewarded loader. show points
 * ironSource at the loader's static listener, stores the show callback in pendingAds keyed by
 * instance id, then shows that instance. Init state and lock are the same ones used by
 * IronSourceInitializer and the interstitial ad.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitState;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedAdLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.MediationLoadListener;
import com.unity3d.mediation.mediationadapter.ad.MediationShowListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public class IronSourceRewardedAd implements MediationRewardedAd {
  public final IronSourceRewardedAdFactory factory;
  public final Context context;
  /**
   * Typed as IronSourceRewardedAdLoader, yet load and show cast it to IronSourceRewardedLoader, so
   * only that subtype works here.
   */
  public final IronSourceRewardedAdLoader ironSourceLoader;
  public final String adMarkup;
  public final IronSourceSettings settings;

  public IronSourceRewardedAd(
      IronSourceRewardedAdFactory factory,
      Context context,
      IronSourceRewardedAdLoader ironSourceLoader,
      String adMarkup,
      IronSourceSettings settings) {

    this.factory = factory;
    this.context = context;
    this.ironSourceLoader = ironSourceLoader;
    this.adMarkup = adMarkup;
    this.settings = settings;
  }

  @Override
  public void load(MediationLoadListener callback) {
    // Requires a rewarded load listener from the caller; any other type fails this cast.
    MediationRewardedLoadListener rewardedCallback = (MediationRewardedLoadListener) callback;

    // IronSource requires an activity context for the ad load
    if (!(context instanceof Activity)) {
      rewardedCallback.onLoadFailed(
          AdapterLoadError.ADAPTER_PARAM_FAILURE,
          "IronSource requires an activity context for its ad load operation");
      return;
    }

    // Ensure ironSource is initialized before the ad load is started.
    IronSourceInitState initState = (IronSourceInitState) IronSourceInitState.instance;
    if (initState.initialized) {
      ((IronSourceRewardedLoader) this.ironSourceLoader).load(
              (Activity) context,
              rewardedCallback,
              this.adMarkup);
    } else {
      // The SDK init takes the application context, while the loader below still receives the
      // Activity.
      Context applicationContext = context.getApplicationContext();
      IronSourceSettings initSettings = this.settings;
      // The lock object is the shared init state, so this block excludes concurrent inits from the
      // initializer and interstitial ads too.
      synchronized (initState) {
        // Checked again under the lock, so a load that raced another one initializes once.
        if (!initState.initialized) {
          String consent = initSettings.consent;
          if (consent != null) {
            // Only "true", in any case, parses to true; other non-null strings set consent false,
            // and null skips the call.
            IronSource.setConsent(Boolean.parseBoolean(consent));
          }
          String doNotSell = initSettings.doNotSell;
          if (doNotSell != null) {
            IronSource.setMetaData("do_not_sell", doNotSell);
          }
          // Registers interstitial as well as rewarded video, so one init serves both ad types.
          IronSource.initISDemandOnly(applicationContext, initSettings.appKey, IronSource.AD_UNIT.INTERSTITIAL,
                  IronSource.AD_UNIT.REWARDED_VIDEO);
          // Reached only after init returns normally; an exception leaves the flag false so a
          // later load retries.
          initState.initialized = true;
        }
        ((IronSourceRewardedLoader) this.ironSourceLoader).load(
                (Activity) context,
                rewardedCallback,
                this.adMarkup);
      }
    }
  }

  @Override
  public void show(Context context, MediationShowListener callback) {
    MediationRewardedShowListener rewardedCallback = (MediationRewardedShowListener) callback;

    // Add this ad to a singleton to receive callbacks
    IronSourceRewardedLoader loader = ((IronSourceRewardedLoader) this.ironSourceLoader);
    // Re-registers the class-wide static listener on every show, so all rewarded instances share
    // one listener for events.
    IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedLoader.listener);

    if (IronSource.isISDemandOnlyRewardedVideoAvailable(loader.instanceId)) {
      // The callback goes into pendingAds before the show call, so the listener can match events
      // to it by instance id.
      IronSourceRewardedLoader.pendingAds.put(loader.instanceId, rewardedCallback);
      IronSource.showISDemandOnlyRewardedVideo(loader.instanceId);
    } else {
      // Not available means no pendingAds entry is made and no show is requested.
      rewardedCallback.onShowFailed(AdapterShowError.AD_NOT_LOADED, "Ad is not available");
    }
  }

  @Override
  public String getInstanceId() {
    // Matches the instance id given to the loader, which keys pendingAds.
    return settings.instanceId;
  }
}
