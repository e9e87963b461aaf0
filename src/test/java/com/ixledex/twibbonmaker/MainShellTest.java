/*
 * Checks the main screen's shell: the back-press sequence and exit overlay, the storage permission
 * request and save folder, the downloaded-update snackbar and the review dialog. Every test runs
 * offline with AdConfig.mainAds set to "NONE", and restore() puts that field and b.installStatus
 * back, since both are static and outlive the activity. start() builds the activity and idles the
 * main looper so work posted during setup has run before any check. Views are found by a
 * depth-first walk of the decor view in find(), matching a class and, for buttons, the shown text.
 */
package com.ixledex.twibbonmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.b;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ixledex.twibbonmaker.config.AdConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * AdConfig.mainAds as it was before the test, so restore() can put it back.
     */
    private String mainAds;

    @Before
    public void offlineWithoutAds() {
        mainAds = AdConfig.mainAds;
        AdConfig.mainAds = "NONE";
        Screens.offline();
    }

    @After
    public void restore() {
        AdConfig.mainAds = mainAds;
        // A test sets this static to DOWNLOADED, and resetting it keeps that value from reaching
        // later tests.
        b.installStatus = 0;
    }

    @Test
    public void backOnceToastsAndClearsTheSearch_twiceShowsTheExitOverlay() {
        MainActivity activity = start();
        // Full count before filtering, used to check that the first back press clears the search
        // and restores the list.
        int all = activity.frameAdapter.getItemCount();
        ((EditText) activity.findViewById(R.id.txtCari)).setText("no such frame");
        assertEquals(0, activity.frameAdapter.getItemCount());
        View overlay = activity.findViewById(R.id.layExit);

        // A first back press must only toast, clear the search and restore the full list, leaving
        // the overlay hidden.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(all, activity.frameAdapter.getItemCount());
        // After two seconds the press window has passed, so the next press counts as a first press
        // again and the overlay stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());

        // Pressed again right away, this is a second press within the window, so the overlay
        // appears.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(overlay, "Cancel");
        assertEquals(View.GONE, overlay.getVisibility());

        // Older started intents are dropped so getNextStartedActivity below returns the one fired
        // by Rate.
        shadowOf(app).clearNextStartedActivities();
        // The overlay is shown by hand rather than by two more back presses, since each button
        // only has to hide it and fire its intent.
        overlay.setVisibility(View.VISIBLE);
        click(overlay, "Rate");
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        overlay.setVisibility(View.VISIBLE);
        click(overlay, "More apps");
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().startsWith("https://play.google.com/store/apps/"));
        // Share app is clicked without showing the overlay again; only the send intent is checked,
        // whose text must begin with the shareit string and a web address.
        click(overlay, "Share app");
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.shareit) + " https://"));
    }

    @Test
    public void launchAsksForStorageAndMakesTheSaveFolder() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request code and the single write-storage permission are checked exactly as the
        // activity sends them when the permission is not yet granted.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // saveDirectory is static; it must exist as a directory named after the app_name string
        // after launch.
        assertTrue(MainActivity.saveDirectory.isDirectory());
        assertEquals(activity.getString(R.string.app_name), MainActivity.saveDirectory.getName());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, a fresh launch must not request it again.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void downloadedUpdateShowsTheSnackbarWhoseRestartCompletesTheUpdate() {
        // With installStatus at its reset value, launching shows no snackbar.
        assertNull(find(start().getWindow().getDecorView(), SnackbarContentLayout.class));

        // The status is set before start() so the activity sees a downloaded update while it
        // launches.
        b.installStatus = b.DOWNLOADED;
        MainActivity activity = start();
        View decor = activity.getWindow().getDecorView();
        SnackbarContentLayout snackbar = find(decor, SnackbarContentLayout.class);
        assertEquals("An update has just been downloaded.", snackbar.getMessageView().getText().toString());
        Button restart = snackbar.getActionView();
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(activity.getColor(R.color.colorPrimary), restart.getCurrentTextColor());

        // RESTART plus an idle must move the status to INSTALLED and remove the snackbar from the
        // decor view.
        restart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(b.INSTALLED, b.installStatus);
        assertNull(find(decor, SnackbarContentLayout.class));

        // Results with request code 17326 and a null or empty intent must not throw and must leave
        // no persisted URI permission.
        activity.onActivityResult(17326, Activity.RESULT_OK, null);
        activity.onActivityResult(17326, Activity.RESULT_OK, new Intent());
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    @Test
    public void reviewStartsTheReviewDialogOnlyWithAPlayStore() {
        start();
        // Without the store package installed, no review dialog activity is started.
        assertNull(startedReview());

        // Installing the store package makes the next launch start the dialog wrapper with
        // confirmation and receiver extras and set reviewInfo.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        MainActivity activity = start();
        Intent review = startedReview();
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
        assertNotNull(review.getParcelableExtra("result_receiver"));
        assertNotNull(activity.reviewInfo);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent startedReview() {
        // Drains the started-activity queue until the dialog wrapper turns up; every intent before
        // it, including those without a component, is consumed and skipped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null
                    && PlayCoreDialogWrapperActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        find(root, Button.class, text).performClick();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /**
     * Returns the first match in depth-first child order, or null. When text is given the matched
     * view is cast to Button, so type must then be Button or a subclass.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
