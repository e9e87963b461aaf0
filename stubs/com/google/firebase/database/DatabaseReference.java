// Stand-in for a Firebase Realtime Database reference: setValue stores the value's text under the path.
package com.google.firebase.database;

import android.content.SharedPreferences;

public class DatabaseReference {

    private final SharedPreferences store;
    private final String path;

    DatabaseReference(SharedPreferences store, String path) {
        this.store = store;
        this.path = path;
    }

    public void setValue(Object value) {
        store.edit().putString(path, String.valueOf(value)).apply();
    }
}
