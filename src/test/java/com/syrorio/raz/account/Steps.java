/*
 * Helpers the account tests call to drive the login screen, read the main screen and prepare
 * accounts, built on AppRunner's looper and view-search helpers. newAccount and register skip the
 * app and call the backend over HTTP, on the endpoints the app itself uses, so a test starts from
 * an account in a known state. account reads the backend's data directly to check what the app's
 * actions stored there.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.find;
import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.AccountRoutes;
import backend.BackendServer;

/** Steps the account tests share: typing, clicking rows by their text, logging in, a fresh account. */
final class Steps {

    /**
     * Counter behind newPhone: each call takes the next value, so phones made within one run never
     * repeat.
     */
    private static int next = (int) (System.nanoTime() % 90_000);

    static BackendServer backend() throws Exception {
        return AppRunner.backend();
    }

    static String newPhone() {
        // Example: with next at 1234 this gives 13910001234; the number stays eight digits while
        // next stays below 90,000,000.
        return "139" + String.format("%08d", 10_000_000 + next++);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        // Matches the whole trimmed text of a visible TextView, not a part of it.
        return AppRunner.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The stand-in's record of the account with this phone. */
    static JsonObject account(BackendServer backend, String phone) {
        for (JsonElement e : AccountRoutes.data(backend).getAsJsonArray("accounts")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // A missing phone fails the test at once instead of returning null.
        throw new AssertionError("no account " + phone);
    }

    /** Whether a toast with this text was shown in this test (a later one may already cover it). */
    static boolean toasted(String text) {
        // showedToast covers toasts made with text; toasts with a custom view are matched on their
        // visible texts instead.
        return ShadowToast.showedToast(text) || org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && AppRunner.texts(t.getView()).contains(text));
    }

    static MainActivity loginOn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.tvLogin).performClick();
        assertTrue("login " + phone, waitFor(login::isFinishing));
        return (MainActivity) follow(login);
    }

    /** The "我的" tab of the main screen, once it shows the student's name. */
    static View myTab(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.rbMy).performClick();
        // The tab fills in from a network answer, so the name is waited for rather than read at
        // once.
        assertTrue("我的 shows " + name, waitFor(() -> shows(main, name)));
        return main.getWindow().getDecorView();
    }

    /** An account made through the backend's own endpoints (code, register, profile), for tests that change it. */
    static String newAccount(BackendServer backend, String password, String name) throws Exception {
        String phone = newPhone();
        // The profile call uses the token from register with a fixed school_id 11 and grade 2; the
        // name is URL-encoded because it may hold non-ASCII characters.
        call(backend, "POST", "api/passport/v1/user/update-student-info-v2?school_id=11&grade=2&token=" + register(backend, phone, password)
                + "&name=" + java.net.URLEncoder.encode(name, "UTF-8"));
        return phone;
    }

    /** A phone registered through the backend's code and create-student endpoints, profile not completed; its token. */
    static String register(BackendServer backend, String phone, String password) throws Exception {
        // The code must be requested first; the code sent as captcha is then read back from
        // AccountRoutes.smsCode for this phone.
        call(backend, "GET", "api/passport/v1/user/get-verify-code?type=2&phone=" + phone);
        String body = call(backend, "POST", "api/passport/v1/user/create-student?phone=" + phone + "&password=" + password
                + "&captcha=" + AccountRoutes.smsCode(phone));
        // Takes the hex token out of the JSON text; if the pattern does not match, replaceAll
        // leaves the whole body as the result.
        return body.replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    private static String call(BackendServer backend, String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if ("POST".equals(method)) {
            // All parameters travel in the query string; the empty body only makes the request go
            // out as a POST.
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(new byte[0]);
            }
        }
        // An error status makes getInputStream throw and fail the test; a 200 answer must also
        // carry code 0.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"code\":0"));
        return body;
    }
}
