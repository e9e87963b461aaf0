package com.unity3d.mediation;

/** Knows the app's activity in the foreground. */
public interface ActivityProvider {
}
