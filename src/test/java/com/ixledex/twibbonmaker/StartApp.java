/*
 * Walks the app from the main screen to the first frame's editor with FeedServer and
 * MediationServer running. Each later screen is built by open() from the intent the previous tap
 * started, and every activity is made visible so its decor view is laid out with a size to draw.
 * settle() idles the main looper until the given list has items, and show() prints the visible
 * texts of the view tree and writes a PNG of it. The Runner's static block picks the graphics mode
 * when the class loads, before any test runs.
 */
package com.ixledex.twibbonmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.FeedServer;
import standin.MediationServer;

/**
 * The start: runs the app as a user would, with the stand-in servers up. It opens the main screen, the category list,
 * the first category and the first frame of it, prints what each screen shows and saves a screenshot of each under
 * target/screens/ (drawn on x86_64 machines). Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(StartApp.Runner.class)
public class StartApp {

    /** Robolectric's native graphics, which draws the screenshots, ships a library for x86_64 Linux only. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // Only amd64 and x86_64 hosts get the native mode; elsewhere the property is left
            // unset and the screenshots are not drawn by it.
            if (System.getProperty("os.arch").matches("amd64|x86_64")) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        FeedServer.start();
        MediationServer.start();
        // visible() attaches the window so the decor view gets a measured size;
        // Bitmap.createBitmap in show() rejects a zero width or height.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView frames = settle(main, R.id.recFrame);
        show(main, "main");

        // Child 1 of the side bubbles is the Category bubble, which switches the main screen to
        // the category list.
        main.sideBubbles.getChildAt(1).performClick();
        settle(main, R.id.recCategory);
        show(main, "categories");

        ((RecyclerView) main.findViewById(R.id.recCategory)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity category = open(main, "category");
        settle(category, R.id.recFrame);
        show(category, "category");

        ((RecyclerView) category.findViewById(R.id.recFrame)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity editor = open(category, "editor");
        // An id of 0 means no list to wait for, so settle() runs all 100 rounds, about ten
        // seconds, before its final pause.
        settle(editor, 0);
        show(editor, "editor");
        // frames was taken from the main screen before the others opened; its count is printed
        // last.
        System.out.println("main grid: " + frames.getAdapter().getItemCount() + " frames");
    }

    private static RecyclerView settle(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = listId == 0 ? null : activity.findViewById(listId);
        // Polls every 100 ms, idling the main looper so posted responses are delivered, until the
        // list has an adapter with at least one item, for at most 100 rounds; an empty list after
        // that does not fail the run.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further half second and idle gives work posted while items were bound time to finish
        // before the screenshot.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Activity open(Activity from, String name) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is read from the intent, so whatever activity the tap started is built; an
            // unknown name is rethrown with the step name as message.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // The bitmap matches the laid-out decor view and is saved as PNG, a lossless format, so
        // the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prints the text when there is any; an empty EditText prints its hint in brackets, so
            // a hint of Find prints [Find], and any other empty text view prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
