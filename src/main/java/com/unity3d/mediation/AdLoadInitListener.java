package com.unity3d.mediation;

import com.unity3d.mediation.ad.AdLoadData;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Initialization listener for the ongoing load action.
 *
 * <p>Once the initialization finishes, the pending load request is passed on; if it fails, the
 * load fails with {@link LoadError#SDK_NOT_INITIALIZED}.</p>
 */
public class AdLoadInitListener implements IInitializationListener {

    public final AdLoader initializer;
    public final AdLoadData adData;

    public AdLoadInitListener(AdLoader initializer, AdLoadData adData) {
        this.initializer = initializer;
        this.adData = adData;
    }

    @Override
    public void onInitializationComplete() {
        // Runs on the thread that reports completion, with the load data captured at construction.
        initializer.loadAd(adData);
    }

    @Override
    public void onInitializationFailed(SdkInitializationError errorCode, String message) {
        ((WaterfallLoadData) adData).onLoadFailed(LoadError.SDK_NOT_INITIALIZED, message);
    }
}
