// Stands in for Firebase's optional provider (shrunk name).
package com.google.firebase.components;

import com.google.firebase.inject.a;

public final class r {
    /** A handler that ignores the provider it is given. */
    public static final a.a_2<Object> c = provider -> {
    };
}
