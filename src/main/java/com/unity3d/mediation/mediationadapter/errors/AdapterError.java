package com.unity3d.mediation.mediationadapter.errors;

/** An error reported by an adapter. */
public interface AdapterError {
}
