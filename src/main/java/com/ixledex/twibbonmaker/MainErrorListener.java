package com.ixledex.twibbonmaker;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and shows a failed main request as a short toast with the error
 * text.
 */
public class MainErrorListener implements Response.ErrorListener {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public MainErrorListener(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
