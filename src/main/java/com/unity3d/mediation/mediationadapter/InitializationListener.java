package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;

/** Told once whether an adapter initialized its ad network. */
public interface InitializationListener {
    void onInitialized();

    void onFailed(AdapterInitializationError error, String message);
}
