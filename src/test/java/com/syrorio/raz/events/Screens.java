package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.share.ShareHelper;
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
        // Idle first so work left over from earlier steps cannot land on the new screens.
        AppRunner.idle();
        AppRunner.signIn(phone, password);
        ActivityController<MainActivity> main = open(MainActivity.class);
        // "每日推荐" on screen is taken as the home tab having loaded.
        assertTrue(waitFor(() -> shows(main.get(), "每日推荐")));
        return main;
    }

    /** Starts what `from` last asked for, keeping the controller (for pause/resume). */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + ", got " + next,
                next != null && type.getName().equals(next.getComponent().getClassName()));
        // setup() takes the activity through create, start and resume, so it is visible for find()
        // and click().
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        AppRunner.idle();
        return c;
    }

    static boolean shows(Activity a, String text) {
        // The match is a substring test, so part of a longer text is enough.
        return AppRunner.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible view showing `text` (or starting with it), depth first. */
    static View find(View v, String text) {
        // GONE and INVISIBLE subtrees are skipped whole.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is a prefix test, and the first match in depth-first order wins.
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
        // The climb stops at the root; if no view listens for clicks, the root's click does
        // nothing and no error is raised.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRunner.idle();
    }

    /** The seeded account (the stand-in's data), as the app's posts leave it. */
    static JsonObject account(String phone) {
        // Gson hands back the objects held in the server's field, so changes made here are seen by
        // later requests.
        for (JsonElement e : ((JsonObject) field("data")).getAsJsonArray("accounts")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An unknown phone fails at once rather than returning null.
        throw new AssertionError(phone);
    }

    /** The logged-in account (the stand-in's session) of the student `username`. */
    static JsonObject session(String username) {
        for (Object a : ((java.util.Map<?, ?>) field("sessions")).values()) {
            if (username.equals(((JsonObject) a).getAsJsonObject("student").get("username").getAsString())) {
                return (JsonObject) a;
            }
        }
        throw new AssertionError(username);
    }

    private static Object field(String name) {
        try {
            // getDeclaredField finds only fields declared on BackendServer itself.
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(AppRunner.backend());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What reading a book leaves on the stand-in (reading through the screens: reading/EventProgressTest). */
    static void read(String phone, int bid) {
        JsonObject r = new JsonObject();
        r.addProperty("bid", bid);
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject account = account(phone);
        // The reads array is created on the account's first read.
        if (!account.has("reads")) {
            account.add("reads", new JsonArray());
        }
        account.getAsJsonArray("reads").add(r);
    }

    /** Storage may be used and WeChat is on the phone. */
    static void weChatInstalled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo client = new PackageInfo();
        client.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(client);
    }

    /** Shares from `button` of `a` to item `platform` of the board (0 微信, 1 朋友圈): what the share stand-in got. */
    static String share(Activity a, View button, int platform) throws Exception {
        ShareHelper.getInstance(a).release2();   // it keeps the first screen that used it until that one closes
        weChatInstalled();
        // The log is cleared so entry 0 under the tag is this share's own.
        ShadowLog.clear();
        button.performClick();
        AppRunner.idle();
        // The platform index is the item's position in the share board list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
        // the share service cannot be reached
        assertTrue(waitFor(() -> "分享失败".equals(AppRunner.lastToast())));
        return ShadowLog.getLogsForTag("umengsocial").get(0).msg;
    }
}
