/*
 * Logs in a self-registered student and confirms the one-click bind on the 我的 tab through its
 * dialog. shownWith finds that dialog among all recorded dialogs by a fragment of its text. The
 * test then checks three things: the reading number shown on screen, the account the backend
 * stored, and that no loading dialog is left showing.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.login;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "我的" → 一键绑定: a self-registered student binds the reading number its school opened under the same phone. */
@RunWith(RobolectricTestRunner.class)
public class BindSchoolTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only to have the backend running before the test; the result is fetched again
        // where it is needed.
        backend();
    }

    /**
     * Walks every dialog Robolectric recorded as shown and skips those no longer showing. It
     * returns the first one whose texts contain the fragment, or null when none does.
     */
    private static Dialog shownWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text))) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void bindsTheSchoolReadingNumberOfThePhone() throws Exception {
        MainActivity main = login("13800000002", "xyz789");
        View my = myTab(main, "王小红");
        // Before binding, the bound-school row is visible and the reading number is the
        // self-registered one.
        assertTrue(waitFor(() -> my.findViewById(R.id.rlBindedSchool).getVisibility() == View.VISIBLE));
        assertEquals("阅读号:1002", text(main, R.id.tvStudyCode));

        my.findViewById(R.id.tvBindSchool).performClick();
        assertTrue(waitFor(() -> shownWith("开通的阅读号 3001") != null));
        // Clicks the dialog's own tvBindSchool, not the page's button of the same id.
        shownWith("开通的阅读号 3001").findViewById(R.id.tvBindSchool).performClick();

        assertTrue(waitFor(() -> toasted("绑定成功")));
        assertTrue(waitFor(() -> "阅读号:3001".equals(text(main, R.id.tvStudyCode))));
        assertEquals(View.GONE, my.findViewById(R.id.rlBindedSchool).getVisibility());
        // Reads the backend's stored account, so the bind is proved on the server and not only on
        // screen.
        assertEquals("3001", account(backend(), "13800000002").get("bound_reading_number").getAsString());
        // The loading dialog shown during the request must be dismissed once it completes.
        assertTrue("no loading dialog stays up", ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.syrorio.raz.customview.dialog.LoadingDialog && d.isShowing()));
    }}
