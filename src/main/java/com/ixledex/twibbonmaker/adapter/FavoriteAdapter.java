package com.ixledex.twibbonmaker.adapter;

import android.content.Context;

import com.ixledex.twibbonmaker.model.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites grid. Its statics name the frame that FrameFavoriteActivity opens; a tap in any
 * frame grid sets them.
 */
public class FavoriteAdapter extends FrameAdapter {

    public static List<Frame> frames;
    public static String selectedImage;
    public static String selectedTitle;

    public FavoriteAdapter(Context context, ArrayList<Frame> favorites) {
        super(context, favorites);
    }
}
