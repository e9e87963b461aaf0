package com.unity3d.mediation.ironsourceadapter.ironsource;

/** Loads one ironSource rewarded-video instance. */
public interface IronSourceRewardedAdLoader {
}
