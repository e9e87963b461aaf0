/*
 * Robolectric tests for the emoji view helpers and for committing content through an input
 * connection. Each test builds a view in a shared activity, calls the helper obtained from f or a,
 * or the compat input connection, and then checks the filters, transformation method, key
 * listener, input connection or delivered content that result. The last two tests go through the
 * androidx.core compat APIs and check that committed content reaches the view's receive-content
 * listener.
 */
package androidx.emoji2.viewsintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiHelpersTest {
    /**
     * setupActivity takes the activity through create, start and resume, so views added to it
     * behave as they would on screen.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final LinearLayout root = new LinearLayout(activity);

    {
        // The instance initializer runs after both field initializers, so root already exists when
        // it becomes the content view; JUnit builds a new instance for each test, so each test
        // gets a fresh activity.
        activity.setContentView(root);
    }

    @Test
    public void textViewHelperKeepsOneFilterAndOneWrapperAcrossEnableDisableEnable() {
        TextView view = new TextView(activity);
        root.addView(view);
        // The view starts with one LengthFilter and the single-line transformation, so the asserts
        // can tell whether these originals survive being wrapped.
        InputFilter length = new InputFilter.LengthFilter(20);
        view.setFilters(new InputFilter[]{length});
        TransformationMethod singleLine = SingleLineTransformationMethod.getInstance();
        view.setTransformationMethod(singleLine);
        f.b helper = new f(view, true).a;

        // After c(true) followed by c(false), the view must be back to exactly one filter and the
        // very same transformation instance.
        helper.c(true);
        helper.c(false);
        assertEquals(1, view.getFilters().length);
        assertSame(singleLine, view.getTransformationMethod());
        // Calling c(true) twice checks that a repeated call adds no second filter and no second
        // wrapper: two filters are expected, with the original LengthFilter first.
        helper.c(true);
        helper.c(true);

        InputFilter[] filters = view.getFilters();
        assertEquals(2, filters.length);
        assertSame(length, filters[0]);
        assertTrue(filters[1] instanceof d);
        assertSame(singleLine, ((h) view.getTransformationMethod()).a);
        // The text is set after the wrapping, and reading it back must give the newline unchanged;
        // the single-line transformation only alters what is displayed.
        view.setText("a\nb");
        assertEquals("a\nb", view.getText().toString());
    }

    @Test
    public void aPasswordStaysUnwrappedAndAnUnconfiguredHelperOnlyKeepsTheFlag() {
        TextView view = new TextView(activity);
        // The test expects the password transformation instance to be kept as it is rather than
        // wrapped, while exactly one filter ends up on the view.
        view.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new f(view, true).a.c(true);
        assertSame(PasswordTransformationMethod.getInstance(), view.getTransformationMethod());
        assertEquals(1, view.getFilters().length);

        // Built with false, the helper is cast to f.c, and after c(false) the test expects only
        // the flag at deferred.a.c to be false, with the filter count still one.
        f.c deferred = (f.c) new f(view, false).a;
        deferred.c(false);
        assertFalse(deferred.a.c);
        assertEquals(1, view.getFilters().length);
    }

    @Test
    public void editTextHelperWrapsOnceAndDropsAPendingInitCallbackWhenToggled() {
        EditText view = new EditText(activity);
        root.addView(view);
        // Creating the EditText helper with true must leave exactly one text watcher on the view,
        // as the shadow's watcher list shows.
        a.a_2 helper = (a.a_2) new a(view, true).a;
        assertEquals(1, shadowOf(view).getWatchers().size());

        KeyListener keys = helper.a(view.getKeyListener());
        view.setKeyListener(keys);
        assertTrue(keys instanceof e);
        // Passing the already wrapped listener in again must return that same object, so repeated
        // calls never nest wrappers; the input connection is checked the same way below.
        assertSame(keys, helper.a(view.getKeyListener()));
        EditorInfo info = new EditorInfo();
        // Committing text through the wrapped connection must still write to the view's text.
        InputConnection connection = helper.b(view.onCreateInputConnection(info), info);
        assertTrue(connection instanceof c);
        assertSame(connection, helper.b(connection, info));
        assertTrue(connection.commitText("hi", 1));
        assertEquals("hi", view.getText().toString());

        // pending is placed both in the shared collection and in helper.b_3.c, so the asserts
        // after c(false) can see it removed from the collection; d_3 then follows each call's
        // argument.
        androidx.emoji2.text.d.e pending = new androidx.emoji2.text.d.e() { };
        androidx.emoji2.text.d.a().b.add(pending);
        helper.b_3.c = pending;
        helper.c(false);
        assertFalse(androidx.emoji2.text.d.a().b.contains(pending));
        assertFalse(helper.b_3.d_3);
        helper.c(true);
        assertTrue(helper.b_3.d_3);
    }

    @Test
    public void committedContentReachesTheViewWithTheCallersOptionsLeftAlone() {
        EditText view = new EditText(activity);
        List<ContentInfoCompat> received = new ArrayList<>();
        // The listener records each payload and returns null, which tells the framework that the
        // whole payload was consumed.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        EditorInfo info = new EditorInfo();
        InputConnection connection = InputConnectionCompat.createWrapper(view.onCreateInputConnection(info), info,
                new androidx.core.view.inputmethod.d(view));
        EditorInfoCompat.setContentMimeTypes(info, new String[]{"image/*"});
        Uri content = Uri.parse("content://frames/1.png");
        Uri link = Uri.parse("https://frames.example/1");
        // opts carries a caller extra, so the test can check that the extra reaches the payload
        // and that the caller's own bundle does not gain the added INPUT_CONTENT_INFO key.
        Bundle opts = new Bundle();
        opts.putString("frame", "1");

        assertTrue(InputConnectionCompat.commitContent(connection, info, new InputContentInfoCompat(content,
                new ClipDescription("frame", new String[]{"image/png"}), link), 1, opts));

        ContentInfoCompat payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());
        assertEquals("1", payload.getExtras().getString("frame"));
        assertTrue(payload.getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertNull(opts.get("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void contentAViewDoesNotTakeIsRefused() {
        EditText view = new EditText(activity);
        // Unlike the test above, this view has no receive-content listener and info has no MIME
        // types, and onCommitContent is expected to report false.
        assertFalse(new androidx.core.view.inputmethod.d(view).onCommitContent(new InputContentInfoCompat(
                Uri.parse("content://frames/1.png"), new ClipDescription("frame", new String[]{"image/png"}), null), 0, null));
    }
}
