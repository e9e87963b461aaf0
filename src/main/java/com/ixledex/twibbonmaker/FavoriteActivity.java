/*
 * Shows the user's saved favourite frames in a two-column grid. onCreate loads them through
 * FavoriteStore and hands the list to FavoriteAdapter. finish lets a layout button close the
 * screen.
 */
package com.ixledex.twibbonmaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.twibbonmaker.adapter.FavoriteAdapter;
import com.ixledex.twibbonmaker.config.FavoriteStore;
import com.ixledex.twibbonmaker.model.Frame;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<Frame> favorites;

    public void finish(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_favorite);
        // The favourites are loaded once, when the screen is created.
        favorites = new FavoriteStore().loadFavorites(this);

        recyclerView = findViewById(R.id.recFrame);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same list that is kept in the favorites field.
        FavoriteAdapter adapter = new FavoriteAdapter(this, favorites);
        recyclerView.setAdapter(adapter);
    }
}
