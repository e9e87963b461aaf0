// Stands in for Play Core's remote review request: the Play Store answers with its review screen.
package com.google.android.play.core.assetpacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.i;

public class g implements Runnable {
    private final com.google.android.play.core.review.g service;
    private final i<ReviewInfo> source;

    public g(com.google.android.play.core.review.g service, i<ReviewInfo> source, i<ReviewInfo> bindSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        // Builds its own intent to the app's store page, where the library gets its intent from
        // the Play Store service.
        Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b))
                .setPackage(com.google.android.play.core.review.g.PLAY_STORE);
        source.a.g(new ReviewInfo(PendingIntent.getActivity(service.a.context, 0, review, PendingIntent.FLAG_IMMUTABLE)));
    }
}
