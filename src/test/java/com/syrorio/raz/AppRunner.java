/*
 * Drives the app's activities under Robolectric for the tests. backend() brings up one
 * BackendServer for the whole JVM and reloads its seeded data whenever a new test class calls it.
 * signIn and login walk from the splash screen through the login screen, and launch and follow
 * start each next activity from the intent the previous one sent. Everything happens on the main
 * looper, which idle and waitFor pump, because network answers come back on other threads and
 * reach the screen only as posted main-thread work. The remaining helpers search view trees depth
 * first for texts, types and the last toast, so tests can read and click what the screen shows.
 */
package com.syrorio.raz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SplashActivity;

import backend.AccountRoutes;
import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in: starts activities the way the system would,
 * lets the main looper and the network threads work, and reads what the screen shows.
 */
public final class AppRunner {

    /**
     * Shared by every test class in the JVM: created on the first backend() call and never
     * stopped, so its port and the system properties set from it stay valid for all later tests.
     */
    private static BackendServer backend;
    /**
     * Name of the test class that last reloaded the data; a later call from that same class leaves
     * the data as its earlier tests changed it.
     */
    private static String owner;

    /**
     * Starts the backend stand-in once and points the app at it (before the app's classes read the setting);
     * the first call from a test class reloads the seeded data.
     */
    public static BackendServer backend() throws IOException {
        if (backend == null) {
            // Port 0 lets the system pick a free port, which baseUrl then reports.
            backend = BackendServer.start(0);
            System.setProperty("raz.api.base", backend.baseUrl());
            // uploads go to the stand-in's object store, not the code's OSS host
            System.setProperty("raz.oss.endpoint", AccountRoutes.objectStore());
        }
        // each test class starts from the seeded data, whatever the classes before it changed
        String test = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.isAnnotationPresent(RunWith.class))
                .map(Class::getName).findFirst().orElse(null));
        // The stack walk picks the innermost caller whose class carries @RunWith, so calls made
        // through helpers such as Steps still count for the test class behind them; with no such
        // frame, test is null and nothing is reset. Example: two tests of RanksTest reset once,
        // then a call from ScreenWalkTest resets again.
        if (test != null && !test.equals(owner)) {
            owner = test;
            backend.reset();
        }
        return backend;
    }

    /** From the start: splash, the login screen with the account (phone null: as visitor), the main screen. */
    public static MainActivity login(String phone, String password) throws Exception {
        // Gives null rather than failing when the login screen starts nothing, since follow then
        // returns null and the cast lets null through.
        return (MainActivity) follow(signIn(phone, password));
    }

    /** As {@link #login}, up to the login screen finishing (the main screen not yet started). */
    public static Activity signIn(String phone, String password) throws Exception {
        // Called first so the server is up and this test class's data is reloaded before the
        // splash screen makes its first request.
        backend();
        Activity login = follow(launch(SplashActivity.class, null));
        assertTrue("start lands on login, got " + login, login instanceof LoginActivity);
        if (phone == null) {
            // A null phone takes the visitor link; password is then ignored.
            login.findViewById(R.id.tvVisitor).performClick();
        } else {
            ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
            ((EditText) login.findViewById(R.id.etPassword)).setText(password);
            login.findViewById(R.id.tvLogin).performClick();
        }
        // Passes only once the login screen finishes within waitFor's ten seconds; the failure
        // message carries the last toast so the app's error text shows in the report.
        assertTrue("login " + phone + " stays, toast " + lastToast(), waitFor(login::isFinishing));
        return login;
    }

    /**
     * Starts type with intent through Robolectric's setup (create, start, resume, visible), then
     * runs the main looper's pending work, so the returned activity has handled what its first
     * frame posted.
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Robolectric reports no free storage unless told; the app refuses to run without space
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        // The arguments are block count, free blocks and available blocks, so both storage paths
        // report half their blocks free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        // ButterKnife turns clicks back on by a post to the main looper; a test that ended before it ran leaves them off
        try {
            // The flag is a static field, hence the null target in setBoolean; it is reset before
            // every launch, not once.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field stops the test here instead of letting it run on with clicks
            // possibly turned off.
            throw new IllegalStateException(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity that `from` last asked the system for. */
    public static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so each
        // started activity is followed at most once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    public static void idle() {
        // Runs the tasks due on the main looper now, without moving its clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the dialog shown last, null when none shows. */
    public static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog stays recorded after it is dismissed, so isShowing decides whether it
        // still counts.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of polling at about 20 ms a round, roughly 500 rounds; the looper runs
        // before each check so callbacks posted by network threads reach the views first.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // A real sleep, not looper time: the network threads need wall-clock time to answer.
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Moves the main looper's clock on one frame, then tells whether every shown picture of the list's rows
     * (views with one of these ids) has what Glide loaded into it and the list is laid out again.
     */
    public static boolean picturesLoaded(ViewGroup list, int... pictureIds) {
        // Sixteen milliseconds is one frame; moving the clock lets delayed main-looper work run
        // before the rows are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : pictureIds) {
                ImageView picture = list.getChildAt(i).findViewById(id);
                // A row without that id, or with the picture hidden, does not hold the result
                // back; only a shown picture still lacking a drawable does.
                if (picture != null && picture.isShown() && picture.getDrawable() == null) {
                    return false;
                }
            }
        }
        return !list.isLayoutRequested();
    }

    /** The text of the last toast, custom views included. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Robolectric records text only for toasts made with text; a toast with a custom view
        // gives null here, so its visible texts are gathered and joined with spaces instead, null
        // when there are none.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? null : String.join(" ", texts);
    }

    /** The first TextView under `view` that shows exactly `text` (trimmed), depth first. */
    public static View find(View view, String text) {
        // text must not be null; only the view's text is trimmed, so a search text with
        // surrounding spaces never matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view (or its nearest clickable parent) that shows exactly `text` under `root`. */
    public static boolean clickText(View root, String text) {
        View v = find(root, text);
        // The top view's parent is not a View, which ends the climb with null and makes the result
        // false.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v != null && v.performClick();
    }

    /** The first view of `type` under `view`. */
    public static <T extends View> T first(View view, Class<T> type) {
        // The type test comes first, so view itself is returned when it matches, before any child
        // is looked at.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under `view`, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree, even children that are themselves
        // visible; a null view, such as a toast without one, leaves the list empty.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Blank texts are skipped and the rest trimmed, so tests compare against the text as
            // written.
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
