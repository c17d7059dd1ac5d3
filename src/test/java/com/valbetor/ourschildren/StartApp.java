/*
 * Starts MainActivity once outside a normal test run and reports what it shows. main passes the
 * class to JUnitCore so that Robolectric's runner sets up the Android environment, prints each
 * failure's trace, and exits with 0 on success and 1 otherwise. start launches the server stub and
 * sets the base-URL property before the activity is built. It then idles the main looper, prints
 * the view tree through dump and draws the root view into a PNG. The server is stopped in finally,
 * even when a step throws.
 */
package com.valbetor.ourschildren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.valbetor.ourschildren.server.FamilyServerStub;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start for a person: starts the server stand-in on 127.0.0.1, points the app at it,
 * creates MainActivity as the host does, prints the main screen's views and texts and writes a
 * screenshot (-Dstart.screenshot=path, default target/start/main.png). Not a test: surefire's
 * default includes skip it; run it with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        FamilyServerStub server = new FamilyServerStub();
        server.start();
        System.setProperty("ourschildren.baseUrl", server.getBaseUrl());
        try (ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Runs what start-up posted, so the printed tree and the picture show the settled
            // screen.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView().getRootView();
            System.out.println("== " + activity.getClass().getName() + " started (server stand-in at "
                    + server.getBaseUrl() + ", locale "
                    + activity.getResources().getConfiguration().getLocales().get(0) + ")");
            dump(root, "  ");
            // The bitmap takes the root view's laid-out size, which the screen qualifiers on the
            // class decide. Native graphics mode is what makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("start.screenshot", "target/start/main.png"));
            // The absolute form keeps getParentFile from being null for a bare file name, and
            // mkdirs creates any missing folders.
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("== screenshot " + out.getAbsolutePath() + " (" + bitmap.getWidth()
                    + "x" + bitmap.getHeight() + ")");
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, String indent) {
        // A GONE view is skipped together with its whole subtree, while INVISIBLE views are still
        // printed.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        // Views with no id, and ids below that bound, print no name, so getResourceEntryName is
        // only asked for ids at or above it.
        String id = v.getId() == View.NO_ID || v.getId() < 0x7f000000 ? "" : " @" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A line reads like Button @btn_new_family followed by its quoted text, with (disabled)
        // added for a disabled view.
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.isEnabled() ? "" : " (disabled)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level of nesting adds two more spaces of indent.
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
