// Stand-in for Picasso's RequestCreator: decodes the image off the main thread and sets it on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

    public void into(final ImageView target, final Callback callback) {
        picasso.loader.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try (InputStream in = path.startsWith(ASSET_PREFIX)
                    ? target.getContext().getAssets().open(path.substring(ASSET_PREFIX.length()))
                    : new URL(path).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    error = new IOException("not an image: " + path);
                }
            } catch (IOException e) {
                error = e;
            }
            final Bitmap loaded = bitmap;
            final Exception failure = error;
            picasso.mainHandler.post(() -> {
                if (loaded != null) {
                    target.setImageBitmap(loaded);
                }
                if (callback != null) {
                    if (failure == null) {
                        callback.onSuccess();
                    } else {
                        callback.onError(failure);
                    }
                }
            });
        });
    }
}
