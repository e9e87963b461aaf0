package com.ixledex.twibbonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixledex.twibbonmaker.buble.SideBubbles;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the screen tests share: start screens, wait for the network, read and tap grids and bubbles. */
final class Screens {

    private Screens() {
    }

    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the background work (Volley, image loads) has shown its result. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The titles the grid shows, in order, as its adapter binds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<String> titles(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.txtItem)).getText().toString());
        }
        return titles;
    }

    static void tap(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static List<String> bubbles(MainActivity main) {
        SideBubbles bubbles = main.findViewById(R.id.sideBubbles);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            titles.add(((TextView) bubbles.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    static void bubble(MainActivity main, String title) {
        int index = bubbles(main).indexOf(title);
        assertTrue("no bubble " + title, index >= 0);
        ((SideBubbles) main.findViewById(R.id.sideBubbles)).getChildAt(index).performClick();
    }

    /** Starts the activity that the given one asked for, checking it is of the expected class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the editor on a frame of the offline main grid (newest first: 0 is Graduation). */
    static FrameFavoriteActivity openEditor(int position) {
        offline();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.recFrame), position);
        return next(main, FrameFavoriteActivity.class);
    }
}
