/*
 * Drives the app from the splash screen against the backend server. A good login must open main
 * and be remembered on the next start. Guest login must call the guest endpoint, and a wrong
 * password must leave the server's message with the login screen open. An empty phone must be
 * refused before any request is sent. All tests share one backend started once per class, and they
 * search its requests list for endpoint paths.
 */
package com.syrorio.raz;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Shared by all four tests, so its request log also holds requests from earlier tests.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    /**
     * Fails at once if splash does not reach the login screen, naming the activity it reached
     * instead.
     */
    private static LoginActivity openLogin() throws Exception {
        Activity next = follow(launch(SplashActivity.class, null));
        assertTrue("logged out start lands on login, got " + next, next instanceof LoginActivity);
        return (LoginActivity) next;
    }

    /**
     * Assumes the view with this id is an EditText; any other view type throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginOpensMainAndNextStartSkipsLogin() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPassword, "abc123");
        login.findViewById(R.id.tvLogin).performClick();
        // A finishing login screen is taken as the sign of success; the wrong-password test checks
        // the opposite.
        assertTrue(waitFor(login::isFinishing));
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        // the home tab shows what the backend recommends for this student
        assertTrue(waitFor(() -> AppRunner.texts(main.getWindow().getDecorView()).contains("每日推荐")));
        // startsWith lets the row carry more text after the book title the backend recommends.
        assertTrue(AppRunner.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("A Day at the Farm")));

        // A fresh splash launch with no new login must skip the login screen, which shows the
        // session was kept.
        Activity restarted = follow(launch(SplashActivity.class, null));
        assertTrue("second start goes straight to main", restarted instanceof MainActivity);
    }

    @Test
    public void visitorLogsInAsGuest() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tvVisitor).performClick();
        assertTrue(waitFor(login::isFinishing));
        assertTrue(follow(login) instanceof MainActivity);
        // The guest path must appear in the backend's request log.
        assertTrue(backend.requests.contains("api/passport/v1/student/guest-login"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etPhone, "13800000002");
        type(login, R.id.etPassword, "wrong1");
        login.findViewById(R.id.tvLogin).performClick();
        // The toast text comes from the server's reply, so this wait passes only once the response
        // has been handled.
        assertTrue(waitFor(() -> "密码错误，请重新输入".equals(lastToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsCheckedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = openLogin();
        // Takes the log size first, so that only requests made after this point are checked below.
        int before = backend.requests.size();
        type(login, R.id.etPassword, "abc123");
        login.findViewById(R.id.tvLogin).performClick();
        // Lets queued work run, so any toast or request caused by the click has happened before
        // the asserts.
        AppRunner.idle();
        assertEquals("请输入手机号", lastToast());
        // lastIndexOf below the recorded size means the mobile-login path was not requested after
        // the click; earlier entries from other tests are ignored.
        assertFalse(backend.requests.lastIndexOf("api/passport/v3/student/mobile-login") >= before);
        assertFalse(login.isFinishing());
    }
}
