// Stand-in for Picasso: loads an image from an http(s) URL or a file:///android_asset/ path into an ImageView.
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {

    private static Picasso instance;

    final ExecutorService loader = Executors.newCachedThreadPool();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }
}
