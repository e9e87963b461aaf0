package com.ixledex.twibbonmaker;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the loading dialog and shows a failed category request as a short toast with the error
 * text.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    public final CategoryActivity activity;
    public final ProgressDialog dialog;

    public CategoryErrorListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
