// Stands in for Firebase Database's sorted-map types (shrunk names).
package com.google.firebase.database.collection;

public final class c {
    public static final class a {
        public interface a_2 {
        }
    }
}
