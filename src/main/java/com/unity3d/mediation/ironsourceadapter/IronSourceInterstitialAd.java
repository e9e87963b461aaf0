/*
 * Wraps one ironSource demand-only interstitial instance for the mediation layer. load rejects a
 * non-Activity context, initializes the ironSource SDK through the shared IronSourceInitState flag
 * if nothing has done so yet, then hands the Activity, callback and ad markup to the interstitial
 * loader. show registers the loader's static listener with ironSource, stores the show callback in
 * the loader's pendingAds under the instance id, and asks ironSource to show that instance. The
 * flag and its lock are shared with IronSourceInitializer and the rewarded ad, so whichever runs
 * first performs the single SDK init.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceAdLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInitState;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.MediationLoadListener;
import com.unity3d.mediation.mediationadapter.ad.MediationShowListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public class IronSourceInterstitialAd implements MediationInterstitialAd {
  public final IronSourceInterstitialAdFactory factory;
  public final Context context;
  /**
   * Declared as the general IronSourceAdLoader, but load and show cast it to
   * IronSourceInterstitialLoader, so the factory must pass that subtype or the cast throws
   * ClassCastException.
   */
  public final IronSourceAdLoader ironSourceLoader;
  /**
   * Bid markup read from the "adm" parameter by the factory and passed as-is to the loader.
   */
  public final String adMarkup;
  /**
   * Supplies consent, doNotSell and appKey for a lazy init, plus the instanceId returned by
   * getInstanceId.
   */
  public final IronSourceSettings settings;

  public IronSourceInterstitialAd(
      IronSourceInterstitialAdFactory factory,
      Context context,
      IronSourceAdLoader ironSourceLoader,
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
    // The caller must pass an interstitial load listener; any other listener type fails this cast.
    MediationInterstitialLoadListener interstitialCallback = (MediationInterstitialLoadListener) callback;

    // IronSource requires an activity context for the ad load
    if (!(context instanceof Activity)) {
      interstitialCallback.onLoadFailed(
          AdapterLoadError.ADAPTER_PARAM_FAILURE,
          "IronSource requires an activity context for its ad load operation");
      return;
    }

    // Ensure ironSource is initialized before the ad load is started.
    IronSourceInitState initState = (IronSourceInitState) IronSourceInitState.instance;
    if (initState.initialized) {
      ((IronSourceInterstitialLoader) this.ironSourceLoader).load(
          (Activity) context,
          interstitialCallback,
          this.adMarkup);
    } else {
      // The SDK is initialized with the application context, while the ad load below still gets
      // the Activity.
      Context applicationContext = context.getApplicationContext();
      IronSourceSettings initSettings = this.settings;
      // Locks the same shared object as IronSourceInitializer and the rewarded ad, so concurrent
      // inits across all three run one at a time.
      synchronized (initState) {
        // Checked again under the lock, so a load that raced another one initializes once.
        if (!initState.initialized) {
          String consent = initSettings.consent;
          if (consent != null) {
            // parseBoolean gives true only for "true" in any case, so any other non-null value
            // sets consent to false; a null value leaves consent unset.
            IronSource.setConsent(Boolean.parseBoolean(consent));
          }
          String doNotSell = initSettings.doNotSell;
          if (doNotSell != null) {
            IronSource.setMetaData("do_not_sell", doNotSell);
          }
          // Both ad units are registered whichever ad type triggers the init, so a later rewarded
          // load needs no second init.
          IronSource.initISDemandOnly(applicationContext, initSettings.appKey, IronSource.AD_UNIT.INTERSTITIAL,
              IronSource.AD_UNIT.REWARDED_VIDEO);
          // Set only after initISDemandOnly returns; if that call throws, the flag stays false and
          // the next load tries again.
          initState.initialized = true;
        }
        ((IronSourceInterstitialLoader) this.ironSourceLoader).load(
            (Activity) context,
            interstitialCallback,
            this.adMarkup);
      }
    }
  }

  @Override
  public void show(Context context, MediationShowListener callback) {
    MediationInterstitialShowListener interstitialCallback = (MediationInterstitialShowListener) callback;

    // Add this ad to a singleton to receive callbacks
    IronSourceInterstitialLoader loader = ((IronSourceInterstitialLoader) this.ironSourceLoader);
    // The listener is a static field of the loader class and is set again on each show, so events
    // for every interstitial instance reach that one listener.
    IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialLoader.listener);

    if (IronSource.isISDemandOnlyInterstitialReady(loader.instanceId)) {
      // Stored before the show starts so that the listener can find this callback by instance id
      // when ironSource reports show events.
      IronSourceInterstitialLoader.pendingAds.put(loader.instanceId, interstitialCallback);
      IronSource.showISDemandOnlyInterstitial(loader.instanceId);
    } else {
      // When ironSource reports the instance not ready, nothing is stored in pendingAds and no
      // show is attempted.
      interstitialCallback.onShowFailed(AdapterShowError.AD_NOT_LOADED, "Ad is not loaded");
    }
  }

  @Override
  public String getInstanceId() {
    // The same settings.instanceId that the factory gave to the loader, so it matches the key used
    // in pendingAds.
    return settings.instanceId;
  }
}
