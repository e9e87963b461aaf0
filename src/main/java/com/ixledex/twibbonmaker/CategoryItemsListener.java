/*
 * Handles a successful frame-item request. It closes the loading dialog and walks the "Item" array
 * from the JSON text. Only entries whose category matches CategoryAdapter.selectedCategory are
 * turned into Frame objects (id, title, image link, category) and appended to the activity's
 * frames. A new FrameAdapter over that list is then attached to the recycler view.
 */
package com.ixledex.twibbonmaker;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.ixledex.twibbonmaker.adapter.CategoryAdapter;
import com.ixledex.twibbonmaker.adapter.FrameAdapter;
import com.ixledex.twibbonmaker.model.Frame;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItemsListener implements Response.Listener<String> {
    public final CategoryActivity activity;
    public final ProgressDialog dialog;

    public CategoryItemsListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        // A JSONException stops the loop and leaves frames partly filled, with no new adapter set;
        // it is shown as a toast.
        try {
            JSONObject json = new JSONObject(response);
            JSONArray jsonarray = json.getJSONArray("Item");
            // Matches are appended to what frames already holds, because nothing clears the list
            // here.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject obj = jsonarray.getJSONObject(i);
                // The match is exact and case-sensitive against the statically held selection. For
                // example, with "Eid" selected an item whose category is "eid" is skipped.
                if (obj.getString("category").equals(CategoryAdapter.selectedCategory)) {
                    Frame frame = new Frame(obj.getInt("id"), obj.getString("title"), obj.getString("image_link"), obj.getString("category"));
                    activity.frames.add(frame);
                }
            }
            activity.adapter = new FrameAdapter(activity, activity.frames);
            activity.recyclerView.setAdapter(activity.adapter);
            // Reverses frames in place after the adapter is set, so matches X, Y, Z end up as Z,
            // Y, X.
            Collections.reverse(activity.frames);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
