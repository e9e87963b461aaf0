/*
 * Exercises the frame editor end to end under Robolectric. It covers opening a frame from a
 * filtered grid, picking a photo through a content URI that has a file path and through one that
 * only offers a stream, moving, zooming and rotating the photo by touch, saving the framed image
 * as a PNG named after the title, and sharing that PNG. Results are read from views, the image
 * matrix, toasts, started intents and the files in MainActivity.saveDirectory; touch builds
 * multi-pointer events so the gestures use exact coordinates.
 */
package com.ixledex.twibbonmaker;

import static com.ixledex.twibbonmaker.Screens.next;
import static com.ixledex.twibbonmaker.Screens.offline;
import static com.ixledex.twibbonmaker.Screens.openEditor;
import static com.ixledex.twibbonmaker.Screens.startMain;
import static com.ixledex.twibbonmaker.Screens.tap;
import static com.ixledex.twibbonmaker.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixledex.twibbonmaker.adapter.FavoriteAdapter;
import com.ixledex.twibbonmaker.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorTest {

    @Test
    public void tapOnAFilteredGridOpensThatFrameInTheEditor() throws Exception {
        offline();
        MainActivity main = startMain();
        ((EditText) main.findViewById(R.id.txtCari)).setText("eid");
        // With eid typed into the search field the grid is narrowed, so position 0 is the Eid
        // Mubarak frame rather than the first frame overall.
        tap(main.findViewById(R.id.recFrame), 0);
        FrameFavoriteActivity editor = next(main, FrameFavoriteActivity.class);
        assertEquals("Eid Mubarak", ((TextView) editor.findViewById(R.id.txt_judul)).getText().toString());
        ImageView frame = editor.findViewById(R.id.imgframe);
        // The banner is checked only after the frame drawable is set; it must show the main
        // network's name followed by banner.
        waitFor(() -> frame.getDrawable() != null);
        RelativeLayout ads = editor.findViewById(R.id.layAds);
        assertEquals(AdConfig.mainAds + " banner", ((TextView) ads.getChildAt(0)).getText().toString());
    }

    @Test
    public void pickedPhotoShowsUnderTheFrameAndCancelShowsToast() throws Exception {
        FrameFavoriteActivity editor = openEditor(0);
        // openImage(null) must start ACTION_PICK for a result with request code 1111, and each
        // receiveResult below answers that same pick.intent.
        editor.openImage(null);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1111, pick.requestCode);

        // A real PNG from the assets is copied into the cache, so the path the cursor returns
        // points at a decodable file.
        File photo = new File(editor.getCacheDir(), "photo.png");
        try (InputStream in = editor.getAssets().open("frames/eid.png")) {
            Files.copy(in, photo.toPath());
        }
        Uri uri = Uri.parse("content://gallery.test/images/7");
        // The cursor reports a first row, gives the DATA column index 0, and returns the cached
        // file's path for any column, so the editor can read the picked image from that path.
        shadowOf(editor.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return photo.getPath();
            }

            @Override
            public void close() {
            }
        });
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(((ImageView) editor.findViewById(R.id.imgphoto)).getDrawable());

        // A provider with no file path: the image is read through the resolver.
        ((ImageView) editor.findViewById(R.id.imgphoto)).setImageDrawable(null);
        // This URI has no cursor registered, only a stream of the same PNG, and the photo must be
        // set again from it.
        Uri cloud = Uri.parse("content://cloud.test/images/8");
        shadowOf(editor.getContentResolver()).registerInputStream(cloud, Files.newInputStream(photo.toPath()));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(cloud));
        assertNotNull(((ImageView) editor.findViewById(R.id.imgphoto)).getDrawable());

        // A cancelled pick carries no Intent at all, so the result handler has to cope with null
        // data and show the toast instead.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals("You have not selected and image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneFingerDragsTwoFingersZoomAndRotate() {
        FrameFavoriteActivity editor = openEditor(0);
        ImageView photo = editor.findViewById(R.id.imgphoto);
        // A 100 by 100 bitmap gives the image matrix something to act on; only the matrix values
        // are asserted.
        photo.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        // Dragging one finger from (10, 10) to (30, 50) must translate the image by (20, 40), read
        // from MTRANS_X and MTRANS_Y.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        float[] values = values(photo);
        assertEquals(20, values[Matrix.MTRANS_X], 0.01);
        assertEquals(40, values[Matrix.MTRANS_Y], 0.01);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 50));

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        // The second pointer goes down at (10, 110), 100 pixels below the first; moving it to (10,
        // 210) doubles that distance, so the scale becomes 2, and since the fingers stay vertical
        // the skew stays 0.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 10, 110));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10, 10, 210));
        values = values(photo);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);
        assertEquals(0, values[Matrix.MSKEW_X], 0.01);

        // The second finger now sits at (110, 10), again 100 pixels from the first, so the scale
        // factor is 1 and the line between the fingers has turned 90 degrees; MSCALE_X, which is
        // scale times cos, is 0, and MSKEW_X, which is minus scale times sin, has magnitude 1.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10, 110, 10));
        values = values(photo);
        assertEquals(0, values[Matrix.MSCALE_X], 0.01);
        assertEquals(1, Math.abs(values[Matrix.MSKEW_X]), 0.01);
    }

    @Test
    public void saveWritesTitlePngInsideTheFolderOnly() {
        FrameFavoriteActivity editor = openEditor(0);
        // The save writes the title plus .png into saveDirectory and toasts the title followed by
        // Saved.
        editor.SaveFrame(null);
        assertTrue(new File(MainActivity.saveDirectory, "Graduation.png").isFile());
        assertEquals("Graduation Saved ", ShadowToast.getTextOfLatestToast());

        // Setting the static FavoriteAdapter.selectedTitle changes the title used by the next
        // save; a title starting with ../ would point outside saveDirectory, so no file may appear
        // in the parent folder, and the not-saved toast is expected.
        FavoriteAdapter.selectedTitle = "../Escaped";
        editor.SaveFrame(null);
        assertFalse(new File(MainActivity.saveDirectory.getParentFile(), "Escaped.png").exists());
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedPngThroughTheChooser() {
        FrameFavoriteActivity editor = openEditor(1);
        // As on a device, the public folders sit under the external storage root that the provider serves.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        // Sharing must leave the PNG in saveDirectory and start a chooser that wraps an
        // ACTION_SEND of type image/png.
        editor.shareImage(null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File shared = new File(MainActivity.saveDirectory, "Merry Christmas.png");
        assertTrue(shared.isFile());
        // The stream is a content URI rather than a file one; querying it must give the saved
        // file's name and byte size, which shows that the provider serves that very file.
        Uri link = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", link.getScheme());
        try (Cursor row = editor.getContentResolver().query(link, null, null, null, null)) {
            row.moveToFirst();
            assertEquals(shared.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(shared.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /**
     * getValues fills the nine entries of the 3 by 3 matrix in row-major order, indexed by the
     * Matrix constants.
     */
    private static float[] values(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    /** A touch event with one pointer per (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // xy holds x, y pairs, so integer division ignores an odd trailing value.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow each pair's position, so the second finger keeps id 1 from its
            // POINTER_DOWN through the later MOVE events.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Each event has down and event time 0, no meta or button state, precision 1 on both axes,
        // and device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
