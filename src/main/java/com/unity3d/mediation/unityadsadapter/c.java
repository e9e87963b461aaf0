package com.unity3d.mediation.unityadsadapter;

/** Unity Ads adapter state read by the token callback in androidx.room.b. */
public final class c {
    public static int b;
}
