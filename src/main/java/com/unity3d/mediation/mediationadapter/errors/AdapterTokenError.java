/*
 * The one reason a token request fails here: no token was available.
 */
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterTokenError {
    NO_TOKEN
}
