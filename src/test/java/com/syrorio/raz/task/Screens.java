package com.syrorio.raz.task;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.ui.activity.MainActivity;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Small helpers shared by this package's tests: log in from the start, find fragments and rows, move the clock. */
final class Screens {

    private Screens() {
    }

    /** From the splash screen through the login screen to the main screen; phone null logs in as visitor. */
    static MainActivity login(String phone, String password) throws Exception {
        // Clears the static state before the splash screen starts, so the new screens never see
        // the previous test's bus or student.
        freshProcess();
        return AppRunner.login(phone, password);
    }

    /**
     * A new process for each test: the app keeps its event bus and current student in static fields, which
     * would otherwise carry the previous test's screens and student into this one.
     */
    private static void freshProcess() throws Exception {
        // Fields are looked up by name, so renaming either one makes every login here fail with
        // NoSuchFieldException.
        java.lang.reflect.Field bus = app.util.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        // Passing null as the target only works on a static field.
        bus.set(null, null);
        java.lang.reflect.Field student = com.syrorio.raz.util.SessionManager.class.getDeclaredField("currentStudent");
        student.setAccessible(true);
        student.set(null, null);
    }

    /** The first row (direct child of the list) that shows the text, or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // Searches depth first: each fragment is tested before its children, so a matching parent
        // wins over a matching child.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            // If no fragment matches, the search ends with null. Callers that go straight on to
            // getView() then throw.
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks the first row (direct child of the list) that shows the text; false when none does. */
    static boolean clickRow(ViewGroup list, String text) {
        View row = row(list, text);
        // Only clicks when a row was found. performClick is true only when the row has a click
        // listener, so a row without one also gives false.
        return row != null && row.performClick();
    }

    static String text(View root) {
        // The "|" separator keeps the end of one view's text from running into the next one in
        // contains checks.
        return String.join("|", AppRunner.texts(root));
    }

    /** Lets the clock run (posted and delayed work, animations). */
    static void advance(long ms) {
        // Runs only the main-looper tasks due within ms of the paused clock; later ones stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The activity the app last asked for, without taking it off the queue. */
    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent nextStarted() {
        // Takes the intent off the queue, so successive calls see successive starts and give null
        // once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
