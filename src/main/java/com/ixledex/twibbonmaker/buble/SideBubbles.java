/*
 * A vertical LinearLayout whose children are built in code: each addItem call appends one TextView
 * drawn as a coloured oval, with its icon above its text. Taps go to the single
 * OnClickItemListener and are identified only by title, so the listener cannot tell two bubbles
 * with the same title apart.
 */
package com.ixledex.twibbonmaker.buble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A column of round labelled bubbles at the side of the screen. A tap on a bubble hands its title
 * to the click listener.
 */
public class SideBubbles extends LinearLayout {

    public OnClickItemListener clickItemListener;

    public SideBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(final String title, int icon, int color) {
        TextView bubble = new TextView(getContext());
        bubble.setText(title);
        bubble.setTextSize(10);
        bubble.setGravity(Gravity.CENTER);
        bubble.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        bubble.setBackground(background);
        // Converts 64dp to pixels; at density 2.0 a bubble is 128 px square with a 16 px top gap
        // (size / 8).
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(0, size / 8, 0, 0);
        bubble.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before any listener is set does nothing. The listener is read at tap time,
                // so setting it after addItem still takes effect.
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(title);
                }
            }
        });
        addView(bubble, params);
    }

    public void setClickItemListener(OnClickItemListener listener) {
        clickItemListener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem(String title);
    }
}
