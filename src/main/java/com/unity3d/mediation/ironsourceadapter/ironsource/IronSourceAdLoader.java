package com.unity3d.mediation.ironsourceadapter.ironsource;

/** Loads one ironSource interstitial instance. */
public interface IronSourceAdLoader {
}
