/*
 * Handles completion of a task typed for ReviewInfo and acts only when task.e() returns true,
 * storing task.d() as activity.reviewInfo. When reviewInfo.c() is true, it only creates a new task
 * object and calls g(null) on it. Otherwise it starts PlayCoreDialogWrapperActivity with
 * reviewInfo.a(), the decor view's system UI visibility flags, and a result receiver built from
 * reviewManager.b and a new task source. It then uses that source's task. Both listeners attached
 * to the resulting task have empty bodies.
 */
package com.ixledex.twibbonmaker;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.m;

import java.util.Objects;

public class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(m task) {
        if (task.e()) {
            activity.reviewInfo = (ReviewInfo) task.d();
            m requestTask;
            com.google.android.play.core.review.d reviewManager = activity.reviewManager;
            ReviewInfo reviewInfo = activity.reviewInfo;
            // Throws NullPointerException if the activity has no review manager, before any intent
            // is built.
            Objects.requireNonNull(reviewManager);
            if (reviewInfo.c()) {
                requestTask = new m<>();
                requestTask.g(null);
            } else {
                final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                com.google.android.play.core.tasks.i taskSource = new com.google.android.play.core.tasks.i<>();
                intent.putExtra("result_receiver", new com.google.android.play.core.review.c(reviewManager.b, taskSource));
                activity.startActivity(intent);
                // Read from the same task source handed to the result receiver above.
                requestTask = taskSource.a;
            }
            OnFailureListener onFailureListener = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            };
            Objects.requireNonNull(requestTask);
            requestTask.b(com.google.android.play.core.tasks.e.a, onFailureListener);
            requestTask.a(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(m task) {
                }
            });
        }
    }
}
