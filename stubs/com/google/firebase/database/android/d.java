// Stands in for Firebase Database's auth token provider (shrunk name).
package com.google.firebase.database.android;

import java.util.concurrent.atomic.AtomicReference;

public final class d {
    public final AtomicReference<com.google.firebase.auth.internal.a> b = new AtomicReference<>();
}
