/*
 * Builds an interstitial ad from adapter parameters: settings come from
 * IronSourceSettings.fromParams, markup from the "adm" entry, and a new
 * IronSourceInterstitialLoader is keyed on the settings' instance id. Each call yields a fresh
 * loader and ad, and nothing is loaded until load is called on the result.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceAdLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceInterstitialLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.mediationadapter.ad.interstitial.MediationInterstitialAdFactory;

public class IronSourceInterstitialAdFactory implements MediationInterstitialAdFactory {
  @Override
  public MediationAd createAd(Context context, AdapterParameters adapterParams) {
    IronSourceSettings settings = IronSourceSettings.fromParams(adapterParams);
    String adMarkup = (String) adapterParams.parameters.get("adm");
    // The loader and the ad share settings.instanceId, the key later used for readiness checks and
    // pendingAds.
    IronSourceAdLoader loader = new IronSourceInterstitialLoader(settings.instanceId);
    return new IronSourceInterstitialAd(this, context, loader, adMarkup, settings);
  }
}
