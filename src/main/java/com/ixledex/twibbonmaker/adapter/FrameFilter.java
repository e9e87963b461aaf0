/*
 * Narrows a FrameAdapter's shownFrames to the frames of allFrames whose title contains the
 * lowercased query, then refreshes the adapter; an empty query restores allFrames itself.
 */
package com.ixledex.twibbonmaker.adapter;

import com.ixledex.twibbonmaker.model.Frame;

import java.util.ArrayList;

/**
 * Shows the adapter's frames whose title contains the text, ignoring case; "" shows them all.
 */
public class FrameFilter {

    public final FrameAdapter adapter;

    public FrameFilter(FrameAdapter adapter) {
        this.adapter = adapter;
    }

    public void filter(CharSequence text) {
        // Both sides are lowercased, so a query of "Eid" matches a title "Happy EID".
        String query = text.toString().toLowerCase();
        if (query.isEmpty()) {
            adapter.shownFrames = adapter.allFrames;
        } else {
            // Each filter builds a new list, so filtering never changes allFrames.
            ArrayList<Frame> matches = new ArrayList<>();
            for (Frame frame : adapter.allFrames) {
                if (frame.title.toLowerCase().contains(query)) {
                    matches.add(frame);
                }
            }
            adapter.shownFrames = matches;
        }
        adapter.notifyDataSetChanged();
    }
}
