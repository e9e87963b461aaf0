// Stands in for Play Core's ReviewException.
package com.google.android.play.core.assetpacks;

public class a extends Exception {
    public a(int errorCode, int kind) {
        super("Review request failed with error " + errorCode);
    }
}
