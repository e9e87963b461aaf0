// Stands in for Firebase's provider interface (shrunk name).
package com.google.firebase.inject;

public interface b<T> {
    T get();
}
