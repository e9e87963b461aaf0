// Stands in for Play Core's review flow receiver: completes the flow task when the review screen answers.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.i;

public class c extends ResultReceiver {
    private final i<Void> source;

    public c(Handler handler, i<Void> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.g(null);
    }
}
