package com.syrorio.raz.vip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.ui.activity.MainActivity;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Steps the issue-14 tests share: logging in from the start, following to a given screen, dialogs, seed data. */
final class Screens {

    private Screens() {
    }

    /** From the start: splash, login with the account, main. */
    static MainActivity login(String phone, String password) throws Exception {
        // signIn leaves the login screen; next launches the main screen it asked for.
        Activity login = AppRunner.signIn(phone, password);
        return (MainActivity) next(login, MainActivity.class);
    }

    /** Launches the latest screen of `type` the app asked for (skipping the others asked for before it). */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent found = null;
        // Drains every queued start. Starts of other screens are dropped, and the last start of
        // `type` wins.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Starts without a component are skipped.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        // Fails with the screen's name instead of launching with a null intent.
        assertTrue("no " + type.getSimpleName() + " was started", found != null);
        return AppRunner.launch(type, found);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String screenText(Activity a) {
        return String.join(" ", AppRunner.texts(a.getWindow().getDecorView()));
    }

    /** Clicks the view showing `label` in the latest dialog, once it shows. */
    static void clickInDialog(String label) throws Exception {
        assertTrue("no dialog with " + label, AppRunner.waitFor(() -> find(label) != null));
        View v = find(label);
        // A dialog's list item is not clickable itself: the click has to reach the list's item
        // listener.
        if (v.getParent() instanceof android.widget.AbsListView) {
            // an item of a dialog's list: the list handles the click
            android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
            int position = list.getPositionForView(v);
            // The id comes from the adapter at that position, as a real tap would report it.
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        // Runs the work the click posted before the caller checks its result.
        AppRunner.idle();
    }

    /** The view showing `label` in a dialog that shows, the latest dialog first. */
    static View find(String label) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs stay in this list after closing, so closed ones are skipped and the newest
        // is tried first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? AppRunner.find(shown.get(i).getWindow().getDecorView(), label) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The backend stand-in's seed data (held in memory, package-private there). */
    static JsonObject data() throws Exception {
        Field f = BackendServer.class.getDeclaredField("data");
        f.setAccessible(true);
        // Returns the live object: changes made here reach the next replies until they are put
        // back.
        return (JsonObject) f.get(AppRunner.backend());
    }

    static JsonObject account(String phone) throws Exception {
        for (com.google.gson.JsonElement e : data().getAsJsonArray("accounts")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An unknown phone fails the test with that phone as the message.
        throw new AssertionError(phone);
    }

    static com.google.gson.JsonArray orders(String phone) throws Exception {
        JsonObject account = account(phone);
        // Without orders this is a new empty array not attached to the account, so adding to it
        // changes nothing on the server.
        return account.has("orders") ? account.getAsJsonArray("orders") : new com.google.gson.JsonArray();
    }
}
