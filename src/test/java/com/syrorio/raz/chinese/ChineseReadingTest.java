/*
 * Follows a student through book 202: the detail screen, the download, reading its three pages,
 * and the end-of-book screen with its recommendation list. The backend is kept in a static field
 * so the test can inspect the request paths it received. openReading grants storage permissions,
 * reports Wi-Fi, presses download and waits for a started activity. It also stores the detail
 * screen in the static detail field, which the test reuses after the first reading screen is
 * closed. The test then checks page numbering, the swipe past the last page that opens the end
 * screen, and that the recommendation rows add up to the height ChapterEndAdapter computes.
 */
package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.chinese.ChineseSteps.login;
import static com.syrorio.raz.chinese.ChineseSteps.showsSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.ChapterEndAdapter;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.ChEndActivity;
import com.syrorio.raz.ui.activity.ChReadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChineseReadingTest {

    /**
     * Kept so the test can read the list of request paths the server saw.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    /**
     * Set by openReading and read later by the test, so openReading must run first. Because the
     * field is static, it holds whichever detail screen was opened most recently.
     */
    static Activity detail;

    /** Opens book 202's detail as the book room does and downloads it: the reading screen opens on page 1. */
    static ChReadActivity openReading(Activity main) throws Exception {
        // Grants both permissions on the application's shadow before anything launches, so every
        // screen started afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail = launch(BookDetailChineseActivity.class,
                BookDetailChineseActivity.newIntentBuilder(main, 202, "bookstore").createIntent());
        assertTrue(showsSoon(detail, "龟兔赛跑"));
        // on Wi-Fi: the download starts without asking
        ConnectivityManager cm = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as a connected, available Wi-Fi network. It is set after the
        // detail has shown the book and before the download click, so it is in place when that
        // click is handled.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.tvDownload).performClick();
        // The download finishes asynchronously, so the test polls the application's
        // started-activity queue. peek leaves the intent there for follow to take next.
        boolean opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(opened);
        Activity read = follow(detail);
        assertTrue(read instanceof ChReadActivity);
        return (ChReadActivity) read;
    }

    @Test
    public void readChapterByChapterToTheEndScreen() throws Exception {
        ChReadActivity left = openReading(login("13800000001", "abc123"));
        // leaving on page 1 reports the reading unfinished: no end screen
        left.onBackPressed();
        assertTrue(waitFor(left::isFinishing));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // downloaded now: the detail opens the reading at once
        detail.findViewById(R.id.tvDownload).performClick();
        // Follows straight after the click, with no polling, unlike the first download in
        // openReading.
        ChReadActivity read = (ChReadActivity) follow(detail);
        ViewPager pager = read.findViewById(R.id.viewPager);
        // Book 202 has three pages, so the page label runs from 1/3 to 3/3.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", ((TextView) read.findViewById(R.id.textPageNumber)).getText().toString());
        // Steps through page 2 to page 3, then idles the looper before the label is read.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        AppRunner.idle();
        assertEquals("3/3", ((TextView) read.findViewById(R.id.textPageNumber)).getText().toString());
        // a swipe further on the last page
        read.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        read.onPageScrolled(2, 0, 0);
        assertTrue(waitFor(read::isFinishing));
        Activity end = follow(read);
        assertTrue(end instanceof ChEndActivity);
        assertEquals("龟兔赛跑", ((TextView) end.findViewById(R.id.tvBookName)).getText().toString());
        // recommended after it: the other books of its category first
        assertTrue(showsSoon(end, "小猫钓鱼"));
        // Checks that the backend received a request on the chinese-record path during this flow.
        assertTrue(backend.requests.contains("api/student/v3/student/chinese-record"));
        // every recommended book is laid out (rows as high as their content), also once the covers have loaded:
        // each row as high as ChapterEndAdapter counts it (a portrait book 71dp), its cover inside it
        androidx.recyclerview.widget.RecyclerView rows = end.findViewById(R.id.rvRecommend);
        // Row count equals child count, so every row was laid out, not only the visible ones. This
        // is checked again after the covers load, since a loaded picture could change row heights.
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        assertTrue(waitFor(() -> AppRunner.picturesLoaded(rows, R.id.rivPortraitPic)));
        assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
        // Sums the laid-out row heights. Each cover must be 52 by 71 and as tall as its row, and
        // the total must equal computeTotalHeight, so the adapter's computed height matches the
        // real layout.
        int height = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            View cover = row.findViewById(R.id.rivPortraitPic);
            assertEquals("52x71", cover.getWidth() + "x" + cover.getHeight());
            assertEquals(row.getHeight(), cover.getHeight());
            height += row.getHeight();
        }
        assertEquals(((ChapterEndAdapter) rows.getAdapter()).computeTotalHeight(), height);
    }
}
