package com.unity3d.mediation;

/** Thrown when the waterfall configuration cannot be fetched. */
public class ConfigurationFetchException extends Exception {
    public ConfigurationFetchException(String message) {
        super(message);
    }
}
