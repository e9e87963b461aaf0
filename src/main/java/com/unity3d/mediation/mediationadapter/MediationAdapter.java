package com.unity3d.mediation.mediationadapter;

/** An adapter that initializes its ad network and supplies its bidding token. */
public interface MediationAdapter extends AdapterLoader {
}
