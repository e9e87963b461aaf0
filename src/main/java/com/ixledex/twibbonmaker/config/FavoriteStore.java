package com.ixledex.twibbonmaker.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixledex.twibbonmaker.model.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorite frames as one JSON list in the app's shared preferences.
 */
public class FavoriteStore {

    private static final String PREFS_NAME = "favorites";
    private static final String FAVORITES = "frames";

    /**
     * Rereads the stored list; null when nothing has been stored yet.
     */
    public ArrayList<Frame> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Frame>>() { }.getType());
    }

    public ArrayList<Frame> loadFavorites(Context context) {
        ArrayList<Frame> favorites = getFavorites(context);
        return favorites == null ? new ArrayList<Frame>() : favorites;
    }

    public void saveFavorites(Context context, List<Frame> favorites) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
