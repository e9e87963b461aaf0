/*
 * Tests the favorite heart in the frame editor and the Favorite screen that lists stored frames.
 * The heart view's tag holds its colour name, gray or red, and stored() reads the saved favorites
 * back through FavoriteStore, so each click can be checked both on screen and in storage.
 * openEditor(0) opens Graduation and openEditor(1) opens Merry Christmas, as the asserts show.
 */
package com.ixledex.twibbonmaker;

import static com.ixledex.twibbonmaker.Screens.bubble;
import static com.ixledex.twibbonmaker.Screens.next;
import static com.ixledex.twibbonmaker.Screens.offline;
import static com.ixledex.twibbonmaker.Screens.openEditor;
import static com.ixledex.twibbonmaker.Screens.startMain;
import static com.ixledex.twibbonmaker.Screens.tap;
import static com.ixledex.twibbonmaker.Screens.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixledex.twibbonmaker.config.FavoriteStore;
import com.ixledex.twibbonmaker.model.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void heartAddsAndRemovesTheStoredFrame() {
        FrameFavoriteActivity graduation = openEditor(0);
        assertEquals("gray", heart(graduation));
        graduation.findViewById(R.id.imgFav).performClick();
        assertEquals("red", heart(graduation));
        FrameFavoriteActivity christmas = openEditor(1);
        christmas.findViewById(R.id.imgFav).performClick();
        // Favorites come back in the order they were added.
        assertEquals(asList("Graduation", "Merry Christmas"), stored());

        // Reopening frame 0 must read the stored state, so its heart starts red; another click
        // removes only that frame.
        FrameFavoriteActivity again = openEditor(0);
        assertEquals("red", heart(again));
        again.findViewById(R.id.imgFav).performClick();
        assertEquals("gray", heart(again));
        assertEquals(asList("Merry Christmas"), stored());
    }

    @Test
    public void favoriteBubbleListsTheStoredFramesAndOpensThem() {
        // Nothing from the first test carries over: the store here holds only the frame added on
        // this line.
        openEditor(1).findViewById(R.id.imgFav).performClick();
        offline();
        MainActivity main = startMain();
        bubble(main, "Favorite");
        FavoriteActivity favorites = next(main, FavoriteActivity.class);
        assertEquals(asList("Merry Christmas"), titles(favorites.findViewById(R.id.recFrame)));

        tap(favorites.findViewById(R.id.recFrame), 0);
        FrameFavoriteActivity editor = next(favorites, FrameFavoriteActivity.class);
        assertEquals("Merry Christmas", ((TextView) editor.findViewById(R.id.txt_judul)).getText().toString());
        // Opened from the list, the editor shows the frame's title and a red heart, because that
        // frame is stored.
        assertEquals("red", heart(editor));
    }

    private static String heart(FrameFavoriteActivity editor) {
        return editor.findViewById(R.id.imgFav).getTag().toString();
    }

    /**
     * Titles are copied from each Frame in load order, which is the order the asserts compare.
     */
    private static List<String> stored() {
        List<String> titles = new ArrayList<>();
        for (Frame frame : new FavoriteStore().loadFavorites(RuntimeEnvironment.getApplication())) {
            titles.add(frame.title);
        }
        return titles;
    }
}
