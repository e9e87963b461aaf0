// Stands in for Firebase's library version component (shrunk names).
package com.google.firebase.platforminfo;

public final class g {
    public interface a {
        String c(Object context);
    }
}
