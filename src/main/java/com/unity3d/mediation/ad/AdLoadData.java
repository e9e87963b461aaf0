package com.unity3d.mediation.ad;

/** The pending data of one ad load. */
public interface AdLoadData {
}
