/*
 * Checks what happens when the app starts: the version check against the backend's version data,
 * and the message shown when the network drops. freshRun clears the static update flags before
 * each test, so no skipped or running update carries over between tests. startAndCheck starts the
 * app, either through login or from the splash screen, and waits for a version-info request made
 * after that start and for the update to end. The upgrade test changes the backend's app_version
 * data in place and puts back a copy of the released data in a finally block, so later tests see
 * the released version.
 */
package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SplashActivity;
import com.syrorio.raz.util.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** At the app's start: the version check, and the network state message. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The flags are static, so a value set by an earlier test would carry into this one.
     */
    @Before
    public void freshRun() {
        // one run of the app: nothing skipped or pending from an earlier one
        AppState.skipUpdate = false;
        // Left true, it would make startAndCheck's wait fail.
        AppState.isUpdating = false;
    }

    /** Logs in and waits until the version check the home tab starts has been answered. */
    private static MainActivity startAndCheck(boolean loggedIn) throws Exception {
        java.util.List<String> requests = AppRunner.backend().requests;
        // Only requests after this index count, so a check answered in an earlier run cannot
        // satisfy the wait.
        int before = requests.size();
        // With true, the app is started again from the splash screen without logging in; with
        // false, a fresh login is done.
        MainActivity main = loggedIn ? Screens.next(AppRunner.launch(SplashActivity.class, null), MainActivity.class)
                : Screens.login("13800000001", "abc123");
        // lastIndexOf at or past the earlier size means a version-info request came after this
        // start.
        assertTrue(waitFor(() -> requests.lastIndexOf("api/student/v1/util/version-info") >= before && !AppState.isUpdating));
        return main;
    }

    @Test
    public void aNewerVersionOnTheBackendShowsTheUpgradeDialog() throws Exception {
        JsonObject version = Screens.data().getAsJsonObject("app_version");
        // A copy of the released data, taken before the changes below, for the finally block to
        // restore.
        JsonObject released = version.deepCopy();
        // A version code above the released one makes the app offer an upgrade.
        version.addProperty("android_version", 202003010);
        version.addProperty("android_version_name", "3.9.0");
        version.addProperty("android_content", "新增中文绘本");
        try {
            MainActivity main = startAndCheck(false);
            assertTrue(waitFor(() -> Screens.find("立即更新") != null));
            assertNotNull(Screens.find("3.9.0"));
            assertNotNull(Screens.find("新增中文绘本"));
            assertNotNull(Screens.find("下次再说"));
            Screens.clickInDialog("立即更新");
            // The update button asks to open the app's store page.
            Intent market = shadowOf(main).getNextStartedActivity();
            assertEquals("market://details?id=com.syrorio.raz", String.valueOf(market.getData()));

            // a forced upgrade offers no "later"
            version.addProperty("android_force", 1);
            startAndCheck(true);
            assertTrue(waitFor(() -> Screens.find("立即更新") != null));
            assertNull(Screens.find("下次再说"));
        } finally {
            // Restored even if an assertion fails, so other tests see the released version.
            Screens.data().add("app_version", released);
        }
    }

    @Test
    public void theReleasedVersionShowsNoDialog() throws Exception {
        startAndCheck(false);
        // Lets any late dialog appear before asserting that there is none.
        AppRunner.idle();
        assertNull(Screens.find("立即更新"));
    }

    @Test
    public void losingTheNetworkShowsTheNetworkMessage() throws Exception {
        AppRunner.backend();
        AppRunner.launch(SplashActivity.class, null);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

        // A connected Wi-Fi network is broadcast first, so the toast count is taken in a connected
        // state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.idle();
        // The toast count taken here is the baseline for losing the network.
        int shown = ShadowToast.shownToastCount();

        // A null active network means no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.idle();
        // Losing the network shows exactly one more toast.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("网络错误，请检查网络后重试", AppRunner.lastToast());
        // The toast uses a custom view that holds text.
        assertFalse(AppRunner.texts(ShadowToast.getLatestToast().getView()).isEmpty());
    }
}
