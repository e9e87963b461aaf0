// Stand-in for Picasso: loads an image from an http(s) URL or a file:///android_asset/ path into an ImageView.
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {

    private static Picasso instance;

    final ExecutorService loader = Executors.newCachedThreadPool();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The path each view waits for, so that an earlier load for a reused view is dropped.
    final Map<ImageView, String> targets = new WeakHashMap<>();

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
