// Stands in for Play Core's dialog wrapper: no review screen here, so it answers its receiver and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ResultReceiver) getIntent().getParcelableExtra("result_receiver")).send(RESULT_CANCELED, null);
        finish();
    }
}
