/*
 * Logs the test student in and checks the home tab. Each banner page is clicked and must start the
 * screen its route names, with the expected extras. The task reminder dialog's button and the home
 * task entry must both switch the main pager to the task tab.
 */
package com.syrorio.raz.task;

import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.task.Screens.advance;
import static com.syrorio.raz.task.Screens.fragment;
import static com.syrorio.raz.task.Screens.login;
import static com.syrorio.raz.task.Screens.nextStarted;
import static com.syrorio.raz.task.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.fragment.MainHomeFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.backend();
    }

    /**
     * Depth-first search for the first ViewPager at or under the view; null if none is found.
     */
    private static ViewPager pagerIn(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void bannersOpenTheScreensTheirRoutesName() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        View home = fragment(main, MainHomeFragment.class).getView();
        ViewPager pages = pagerIn(home.findViewById(R.id.banner));
        // Waits until the banner pages exist and the home content has loaded before clicking
        // anything.
        assertTrue(waitFor(() -> pages.getChildCount() > 0 && text(home).contains("每日推荐")));
        // the current books the backend picks for the student's level
        assertTrue(text(home).contains("A Day at the Farm"));
        Map<String, Intent> opened = new HashMap<>();
        // Clicks each banner page and records the screen it started, keyed by class name, so a
        // later banner of the same screen replaces an earlier one.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent next = nextStarted();
            opened.put(next.getComponent().getClassName(), next);
        }
        // The book banner carries book id 112, and the web banner carries its page address in the
        // url extra.
        assertEquals(112, opened.get(BookDetailActivity.class.getName()).getIntExtra("bid", 0));
        assertEquals("https://portal.example/static/event/winter.html",
                opened.get(WebActivity.class.getName()).getStringExtra("url"));
    }

    @Test
    public void taskReminderDialogAndTaskIconLeadToTheTaskTab() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        // three tasks are open (one other is finished, one past its deadline)
        String reminder = "你有 3 项作业未完成，快去完成吧";
        // Waits for the reminder dialog that reports three open tasks among the shown dialogs,
        // since others may be showing.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains(reminder))));
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> text(d.getWindow().getDecorView()).contains(reminder)).findFirst().get();
        dialog.findViewById(R.id.tvButton).performClick();
        // Lets the tab switch finish before the pager's current item is read.
        advance(300);
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // Item 1 of the main pager is the task tab; the books tab at item 0 is the home tab.
        assertEquals(1, tabs.getCurrentItem());

        main.findViewById(R.id.rbBooks).performClick();
        assertEquals(0, tabs.getCurrentItem());
        View home = fragment(main, MainHomeFragment.class).getView();
        assertTrue(waitFor(() -> text(home).contains("校内作业")));
        // The home task entry must also lead to item 1 after the same short advance.
        assertTrue(Screens.clickRow(home.findViewById(R.id.rvAction), "校内作业"));
        advance(300);
        assertEquals(1, tabs.getCurrentItem());
    }
}
