package com.unity3d.mediation;

/** Holds the application the SDK was started in. */
public interface ApplicationHolder {
}
