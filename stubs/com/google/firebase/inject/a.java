// Stands in for Firebase's deferred provider types (shrunk names).
package com.google.firebase.inject;

public final class a {
    public interface a_2<T> {
        void f(b<T> provider);
    }
}
