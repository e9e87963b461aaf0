/*
 * Lists the frames of the category chosen elsewhere, in a two-column grid. The category comes from
 * the shared static CategoryAdapter.selectedCategory. When a network is up, it fetches a remote
 * feed through Volley and shows a loading dialog; handling of the result is passed to the listener
 * objects. With no network it falls back to loadFrames, which reads a bundled asset. loadFrames
 * keeps only the entries whose category matches and shows them in reverse order.
 */
package com.ixledex.twibbonmaker;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixledex.twibbonmaker.adapter.CategoryAdapter;
import com.ixledex.twibbonmaker.adapter.FrameAdapter;
import com.ixledex.twibbonmaker.model.Frame;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {

    public ArrayList<Frame> frames;
    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    public RequestQueue requestQueue;

    public void finish(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_category);
        TextView judul = findViewById(R.id.txt_judul);
        // The heading shows the same static value that loadFrames filters on, so it must be set
        // before this screen opens.
        judul.setText(CategoryAdapter.selectedCategory);
        recyclerView = findViewById(R.id.recFrame);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        frames = new ArrayList<>();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // The remote path is taken only when there is an active network that is both connected and
        // available; any other case, including no network at all, uses the asset file.
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            final ProgressDialog pDialog;
            pDialog = new ProgressDialog(CategoryActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            // The listeners receive this activity and the dialog, so they can fill the list and
            // dismiss the dialog.
            StringRequest request = new StringRequest(Request.Method.GET, "https://cdn.frames.example/frames.json", new CategoryItemsListener(this, pDialog), new CategoryErrorListener(this, pDialog));
            // The queue is created only on the online path. That is why onDestroy checks it for
            // null.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(request);
        }
        else {
            loadFrames();
        }
    }
    @Override
    public void onDestroy() {
        // Stops the feed request's worker threads along with the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
    //ambil data dari asset folder
    public void loadFrames(){
        try{
            String jsonStr = null;
            try {
                InputStream is = getAssets().open("Frame.json");

                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // The asset bytes are decoded as UTF-8 before they are parsed.
                jsonStr = new String(buffer, "UTF-8");

            } catch (IOException e) {
                e.printStackTrace();
            }
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The entries are expected under the top-level key "Item"; if that key is missing, a
            // JSONException is thrown and shown in the toast below.
            JSONArray contacts = jsonObj.getJSONArray("Item");
            // keep only the items of the selected category
            for (int i = 0; i < contacts.length(); i++) {
                JSONObject c = contacts.getJSONObject(i);

                String category = c.getString("category");
                // The match is exact and case-sensitive against the selected category.
                if(category.equals(CategoryAdapter.selectedCategory)) {
                    int id = c.getInt("id");
                    String title = c.getString("title");
                    String img = c.getString("image_link");
                    String cat = c.getString("category");
                    Frame frame = new Frame(id, title, img, cat);
                    frames.add(frame);
                }
            }
            adapter = new FrameAdapter(this, frames);
            recyclerView.setAdapter(adapter);
            // The list is reversed in place after it is given to the adapter. For example, matches
            // read in file order with ids 1, 2, 3 become 3, 2, 1.
            Collections.reverse(frames);
        } catch (JSONException e) {
            // Any JSON problem, such as a missing field in one entry, stops the whole load, and
            // the exception text is shown to the user.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
