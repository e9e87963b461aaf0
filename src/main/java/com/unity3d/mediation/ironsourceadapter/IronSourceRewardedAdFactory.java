/*
 * Creates a rewarded ad from adapter parameters, using IronSourceSettings.fromParams for settings,
 * the "adm" entry as markup, and a new IronSourceRewardedLoader keyed on the instance id. A fresh
 * loader and ad are made per call, and loading starts only when load is invoked.
 */
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedAdLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceRewardedLoader;
import com.unity3d.mediation.ironsourceadapter.ironsource.IronSourceSettings;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.mediationadapter.ad.rewarded.MediationRewardedAdFactory;

public class IronSourceRewardedAdFactory implements MediationRewardedAdFactory {
  @Override
  public MediationAd createAd(Context context, AdapterParameters adapterParams) {
    IronSourceSettings settings = IronSourceSettings.fromParams(adapterParams);
    String adMarkup = (String) adapterParams.parameters.get("adm");
    // Ad and loader share settings.instanceId, which show uses for availability checks and
    // callback lookup.
    IronSourceRewardedAdLoader loader = new IronSourceRewardedLoader(settings.instanceId);
    return new IronSourceRewardedAd(this, context, loader, adMarkup, settings);
  }
}
