// Stand-in for Picasso's RequestCreator: decodes the image off the main thread and sets it on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Picasso picasso;
    private final String path;

    RequestCreator(Picasso picasso, String path) {
        this.picasso = picasso;
        this.path = path;
    }

    /**
     * The callback is never called, where Picasso reports success or error to it. Nothing is
     * cached, so each call loads the image again.
     */
    public void into(final ImageView target, Callback callback) {
        target.setImageDrawable(null);
        picasso.targets.put(target, path);
        picasso.loader.execute(() -> {
            try (InputStream in = path.startsWith(ASSET_PREFIX)
                    ? target.getContext().getAssets().open(path.substring(ASSET_PREFIX.length()))
                    : new URL(path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    picasso.mainHandler.post(() -> {
                        if (path.equals(picasso.targets.get(target))) {
                            target.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (IOException e) {
                Log.w("Picasso", "could not load " + path, e);
            }
        });
    }
}
