/*
 * Handles a successful category request. It closes the loading dialog and reads the "Categories"
 * array from the JSON text. Each entry's "category" and "image_link" become a Category, which is
 * appended to the activity's categoryList. It then builds a CategoryAdapter over that list and
 * attaches it to the category recycler.
 */
package com.ixledex.twibbonmaker;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.ixledex.twibbonmaker.adapter.CategoryAdapter;
import com.ixledex.twibbonmaker.model.Category;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesResponseListener implements Response.Listener<String> {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public CategoriesResponseListener(MainActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray jsonarray = json.getJSONArray("Categories");
            // Entries are appended to whatever categoryList already holds, because nothing clears
            // it here.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                Category category = new Category(obj.getString("category"), obj.getString("image_link"));
                activity.categoryList.add(category);
            }
            activity.categoryAdapter = new CategoryAdapter(activity, activity.categoryList);
            activity.categoryRecycler.setAdapter(activity.categoryAdapter);
            // Reverses categoryList in place after the adapter is set, so appended entries A, B, C
            // end up as C, B, A.
            Collections.reverse(activity.categoryList);
        } catch (JSONException e) {
            // A malformed response or a missing key stops parsing and shows the exception text.
            // Entries parsed before the failure stay in the list, and no new adapter is set.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
