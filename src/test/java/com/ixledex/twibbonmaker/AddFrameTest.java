/*
 * Tests the request form of AddFrameActivity. An empty submit shows the addframe hint, keeps
 * layReq hidden and stores nothing. A filled submit shows layReq, and only after three seconds on
 * the main looper does it write one entry, hide layReq and disable the field. The helper database
 * reads the preferences file named FirebaseDatabase.FILE_NAME, so stored requests can be counted
 * directly.
 */
package com.ixledex.twibbonmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddFrameTest {

    @Test
    public void emptyRequestShowsTheHintAndStoresNothing() {
        AddFrameActivity add = Robolectric.buildActivity(AddFrameActivity.class).setup().get();
        add.submit(null);
        assertEquals(add.getString(R.string.addframe), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.layReq).getVisibility());
        // Idling for four seconds, past the three-second delay of the next test, shows that an
        // empty submit did not queue a delayed write either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(database(add).isEmpty());
    }

    @Test
    public void requestIsStoredAfterTheThreeSecondOverlay() {
        AddFrameActivity add = Robolectric.buildActivity(AddFrameActivity.class).setup().get();
        EditText request = add.findViewById(R.id.txtReq);
        request.setText("Wedding frame please");
        add.submit(null);
        assertEquals(View.VISIBLE, add.findViewById(R.id.layReq).getVisibility());
        // Nothing is stored while the overlay is up, because the write waits on the main looper's
        // clock.
        assertTrue(database(add).isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Map<String, ?> stored = database(add);
        assertEquals(1, stored.size());
        String key = stored.keySet().iterator().next();
        // The key is Request followed by 36 hex digits and dashes, the length of a UUID string;
        // the key itself is the assert message.
        assertTrue(key, key.matches("Request[0-9a-f-]{36}"));
        assertEquals("Wedding frame please", stored.get(key));
        assertEquals(View.GONE, add.findViewById(R.id.layReq).getVisibility());
        assertFalse(request.isEnabled());
        // After the write, the field shows the progressRequest text and is disabled, and the same
        // text appears in the latest toast.
        assertEquals(add.getString(R.string.progressRequest), request.getText().toString());
        assertEquals(add.getString(R.string.progressRequest), ShadowToast.getTextOfLatestToast());
    }

    private static Map<String, ?> database(Context context) {
        return context.getSharedPreferences(FirebaseDatabase.FILE_NAME, Context.MODE_PRIVATE).getAll();
    }
}
