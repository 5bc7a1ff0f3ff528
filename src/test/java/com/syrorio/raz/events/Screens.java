package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** Shared steps of the issue-13 tests: log in from the start, find and click what a screen shows. */
final class Screens {

    private Screens() {
    }

    /** From the start (splash, login) to the main screen with its home tab loaded. */
    static Activity login(String phone, String password) throws Exception {
        return main(phone, password).get();
    }

    /** As {@link #login}, keeping the main screen's controller (phone null: visitor). */
    static ActivityController<MainActivity> main(String phone, String password) throws Exception {
        settle();
        AppRunner.signIn(phone, password);
        ActivityController<MainActivity> main = open(MainActivity.class);
        assertTrue(waitFor(() -> shows(main.get(), "每日推荐")));
        return main;
    }

    /** Starts what `from` last asked for, keeping the controller (for pause/resume). */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + ", got " + next,
                next != null && type.getName().equals(next.getComponent().getClassName()));
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        AppRunner.idle();
        return c;
    }

    /** Runs the main looper (ButterKnife turns clicks back on by a post to it). */
    static void settle() {
        AppRunner.idle();
    }

    static boolean shows(Activity a, String text) {
        return AppRunner.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible view showing `text` (or starting with it), depth first. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing `text`, or the nearest parent that listens for clicks. */
    static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRunner.idle();
    }

    /** The seeded account (the stand-in's data), as the app's posts leave it. */
    static JsonObject account(String phone) {
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("data");
            f.setAccessible(true);
            for (JsonElement e : ((JsonObject) f.get(AppRunner.backend())).getAsJsonArray("accounts")) {
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(phone);
    }

    /** The logged-in account (the stand-in's session) of the student `username`. */
    @SuppressWarnings("unchecked")
    static JsonObject session(String username) {
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("sessions");
            f.setAccessible(true);
            for (JsonObject a : ((java.util.Map<String, JsonObject>) f.get(AppRunner.backend())).values()) {
                if (username.equals(a.getAsJsonObject("student").get("username").getAsString())) {
                    return a;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError(username);
    }

    /** What reading a book leaves on the stand-in (the reading screens are another issue's job). */
    static void read(String phone, int bid) {
        JsonObject r = new JsonObject();
        r.addProperty("bid", bid);
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject account = account(phone);
        if (!account.has("reads")) {
            account.add("reads", new JsonArray());
        }
        account.getAsJsonArray("reads").add(r);
    }
}
