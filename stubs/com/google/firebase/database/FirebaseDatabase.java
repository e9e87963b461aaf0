// Stand-in for Firebase Realtime Database: values are kept in a preferences file of the app, one entry per path.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseDatabase {

    public static final String FILE_NAME = "firebase_database";

    private final SharedPreferences store;

    private FirebaseDatabase(Context context) {
        store = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(ActivityThread.currentApplication());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(store, path);
    }
}
