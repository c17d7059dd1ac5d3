package com.valbetor.ourschildren;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.valbetor.ourschildren.server.FamilyServerStub;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Helpers the tests share: the main looper, the app's worker threads, dialogs and the server. */
final class TestSupport {

    private TestSupport() {
    }

    /** The screens the running test built; closeActivities() ends them. */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    /** Robolectric.buildActivity, remembered so that the test's tearDown can end the screen. */
    static <T extends Activity> ActivityController<T> buildActivity(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        built.add(controller);
        return controller;
    }

    static <T extends Activity> ActivityController<T> buildActivity(Class<T> type) {
        return buildActivity(type, null);
    }

    /**
     * Stops and destroys the screens the test built, as leaving them does on a phone: their onStop
     * cancels the assistant's timers, which would otherwise post into the next test's start-up.
     */
    static void closeActivities() {
        for (ActivityController<?> controller : built) {
            controller.close();
        }
        built.clear();
    }

    /** Runs the main looper's queue. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app's own threads post to it. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    /** Starts the server stand-in and points the app at it. */
    static FamilyServerStub startServer() throws Exception {
        FamilyServerStub server = new FamilyServerStub();
        server.start();
        System.setProperty("ourschildren.baseUrl", server.getBaseUrl());
        return server;
    }

    /** Points the app at a port where nothing listens. */
    static void pointAtNoServer() {
        System.setProperty("ourschildren.baseUrl", "http://127.0.0.1:9/");
    }

    /** Stores an account in the app's settings, as registration does. */
    static void signIn(String email, String code) {
        PreferencesStore prefs = new PreferencesStore(RuntimeEnvironment.getApplication());
        prefs.load();
        prefs.email = email;
        prefs.code = code;
        prefs.save();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether some TextView under the view shows the text. */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the activity's window shows the text (the assistant's bubble, panels, labels). */
    static boolean screenShows(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    /** Whether the latest dialog is showing and shows the text. */
    static boolean dialogShows(String text) {
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() && showsText(dialog.getWindow().getDecorView(), text);
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity the screen starts next, once the app's thread has started it. */
    static Intent awaitStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** Points of the regions on the picture masks (bitmap pixels): dad, child, mom; boy, girl. */
    static final int[] DAD = {50, 100}, CHILD = {150, 100}, MOM = {250, 100}, BOY = {75, 100}, GIRL = {225, 100};

    /** A finger put down and lifted on the screen, at a point of the picture's mask bitmap. */
    static void touch(Activity activity, int maskId, int[] point) {
        float[] xy = {point[0], point[1]};
        ImageView mask = activity.findViewById(maskId);
        mask.getImageMatrix().mapPoints(xy);
        int[] at = new int[2];
        mask.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + xy[0], at[1] + xy[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at[0] + xy[0], at[1] + xy[1], 0));
    }

    /** Taps a region of the family picture and returns the screen it starts (after the flash). */
    static Intent tapFamily(Family_Selection family, int[] point) {
        touch(family, R.id.FamilyMaskImage, point);
        return awaitStarted(family);
    }

    static AlertDialog latestAlert() {
        return (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }
}
