/*
 * Drives the main and category screens under Robolectric in two modes: offline, where
 * Screens.offline clears the active network, and online, where FeedServer is started and each
 * check first polls with Screens.waitFor until an adapter or toast appears. Each test starts the
 * main screen through Screens.startMain, switches the side bubbles with Screens.bubble, and reads
 * a list by binding every adapter position with Screens.titles. A tap that opens another screen is
 * followed by Screens.next, which builds that activity from the intent the tap started. The
 * expected lists fix both content and order.
 */
package com.ixledex.twibbonmaker;

import static com.ixledex.twibbonmaker.Screens.bubble;
import static com.ixledex.twibbonmaker.Screens.next;
import static com.ixledex.twibbonmaker.Screens.offline;
import static com.ixledex.twibbonmaker.Screens.startMain;
import static com.ixledex.twibbonmaker.Screens.tap;
import static com.ixledex.twibbonmaker.Screens.titles;
import static com.ixledex.twibbonmaker.Screens.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Titles of the offline main grid in the order it must show them, reused wherever the full
     * list is expected back after a bubble switch or a cleared search.
     */
    private static final List<String> OFFLINE_FRAMES =
            asList("Graduation", "Merry Christmas", "Eid Mubarak", "Heroes Day", "Independence Day");

    @Test
    public void offlineStartShowsFrameJsonNewestFirstBesideTheBubbles() {
        offline();
        MainActivity main = startMain();
        assertEquals(OFFLINE_FRAMES, titles(main.findViewById(R.id.recFrame)));
        // Bubbles are read in child order, so this also fixes their order on the side bar.
        assertEquals(asList("Recent", "Category", "Favorite", "Add"), Screens.bubbles(main));
    }

    @Test
    public void onlineStartShowsTheFeedNewestFirst() throws Exception {
        FeedServer.start();
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recFrame);
        // The feed response arrives asynchronously and titles() reads getItemCount() on the
        // adapter, so reading before it is set would fail on a null adapter.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(asList("Badminton Open", "Dance Festival", "Football Cup", "Batik Day"), titles(grid));
    }

    @Test
    public void failedFeedRequestsShowErrorToastAndCloseTheLoadingDialog() throws Exception {
        // FeedServer is started on target/no-feed, and every feed request after this is expected
        // to end in an error toast.
        FeedServer.start(new File("target/no-feed"));
        MainActivity main = startMain();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // A failed request must leave the grid without an adapter and must still dismiss the
        // loading dialog.
        assertNull(((RecyclerView) main.findViewById(R.id.recFrame)).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The toast record is reset before each step so waitFor waits for a new toast instead of
        // matching the previous one.
        ShadowToast.reset();
        bubble(main, "Category");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        // CategoryActivity is built without an intent from the main screen, which checks that its
        // own feed request fails the same way.
        Robolectric.buildActivity(CategoryActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Starts FeedServer again with no argument before the test ends.
        FeedServer.start();
    }

    @Test
    public void recentBubbleReloadsTheFramesOnce() {
        offline();
        MainActivity main = startMain();
        bubble(main, "Category");
        // Going Category then Recent must restore the heading, show the frame grid, hide the
        // category list and list the five titles exactly once each.
        bubble(main, "Recent");
        assertEquals("Recent Frame", ((TextView) main.findViewById(R.id.txtRecent)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recFrame).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recCategory).getVisibility());
        assertEquals(OFFLINE_FRAMES, titles(main.findViewById(R.id.recFrame)));
    }

    @Test
    public void offlineCategoryOpensItsFramesFromFrameJson() {
        offline();
        MainActivity main = startMain();
        bubble(main, "Category");
        RecyclerView categories = main.findViewById(R.id.recCategory);
        assertEquals("Category Frame", ((TextView) main.findViewById(R.id.txtRecent)).getText().toString());
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recFrame).getVisibility());
        // Categories are bound in adapter order, so position 1, tapped below, is Religious.
        assertEquals(asList("School", "Religious", "National"), titles(categories));

        tap(categories, 1);
        // next() asserts that the tap started CategoryActivity and builds it from that intent,
        // which is where its heading comes from.
        CategoryActivity category = next(main, CategoryActivity.class);
        assertEquals("Religious", ((TextView) category.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals(asList("Merry Christmas", "Eid Mubarak"), titles(category.findViewById(R.id.recFrame)));
    }

    @Test
    public void onlineCategoryOpensItsFramesFromTheCdnFeed() throws Exception {
        FeedServer.start();
        MainActivity main = startMain();
        bubble(main, "Category");
        RecyclerView categories = main.findViewById(R.id.recCategory);
        // The category list also comes from the feed, so it is polled before its titles are read.
        waitFor(() -> categories.getAdapter() != null);
        assertEquals(asList("Sports", "Culture"), titles(categories));

        // Position 0 is Sports; its grid is polled again because the category screen loads its own
        // frames.
        tap(categories, 0);
        CategoryActivity category = next(main, CategoryActivity.class);
        RecyclerView grid = category.findViewById(R.id.recFrame);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("Sports", ((TextView) category.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals(asList("Marathon", "Badminton Open", "Football Cup"), titles(grid));
    }

    @Test
    public void searchFiltersByTitleUntilCleared() {
        offline();
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recFrame);
        EditText search = main.findViewById(R.id.txtCari);
        // Matching ignores case: "day" keeps the two titles ending in Day, "" brings back all
        // five, and "EID" keeps Eid Mubarak.
        search.setText("day");
        assertEquals(asList("Heroes Day", "Independence Day"), titles(grid));
        search.setText("");
        assertEquals(OFFLINE_FRAMES, titles(grid));
        search.setText("EID");
        assertEquals(asList("Eid Mubarak"), titles(grid));
    }

    @Test
    public void favoriteAndAddBubblesOpenTheirScreens() {
        offline();
        MainActivity main = startMain();
        // Each bubble only has to start its activity; next() fails the test if the intent names a
        // different class.
        bubble(main, "Favorite");
        next(main, FavoriteActivity.class);
        bubble(main, "Add");
        next(main, AddFrameActivity.class);
    }
}
