// Stands in for Firebase Database's App Check token provider (shrunk name).
package com.google.firebase.database.android;

import java.util.concurrent.atomic.AtomicReference;

public final class c {
    public final AtomicReference<com.google.firebase.appcheck.interop.a> b = new AtomicReference<>();
}
