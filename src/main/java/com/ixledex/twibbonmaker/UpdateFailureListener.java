/*
 * Failure listener that does nothing: its constructor ignores the activity, and onFailure discards
 * the exception.
 */
package com.ixledex.twibbonmaker;

import com.google.android.play.core.tasks.OnFailureListener;

public class UpdateFailureListener implements OnFailureListener {
    public UpdateFailureListener(MainActivity activity) {
    }

    @Override
    public void onFailure(Exception exception) {
    }
}
