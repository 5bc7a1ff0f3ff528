/*
 * Logs the test student in, opens the learning record from the home tab and checks what the
 * backend's seeded readings produce. The first test reads the totals on the all-time fragment and
 * the day and month charts, which are found by their type argument. The second test installs a
 * package standing in for the share app, opens the record's share page and checks that a share
 * attempt fails without reporting success to the backend.
 */
package com.syrorio.raz.task;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.task.Screens.fragment;
import static com.syrorio.raz.task.Screens.login;
import static com.syrorio.raz.task.Screens.peekStarted;
import static com.syrorio.raz.task.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BaseImgShareActivity;
import com.syrorio.raz.ui.activity.LearnRecordActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment;
import com.syrorio.raz.ui.fragment.LearnRecordFragment;
import com.syrorio.raz.ui.fragment.MainHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LearnRecordTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    /**
     * Returns the view of the chart fragment whose type argument matches, or null if none is
     * attached; it assumes each chart fragment has arguments.
     */
    private static View chart(FragmentActivity record, String type) {
        for (Fragment f : record.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnRecordFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Shorthand for the text of one child view, used for each total.
     */
    private static String shown(View v, int id) {
        return text(v.findViewById(id));
    }

    @Test
    public void recordTotalsAndChartsComeFromWhatTheStudentRead() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        fragment(main, MainHomeFragment.class).getView().findViewById(R.id.img_history).performClick();
        Activity record = follow(main);
        assertTrue(record instanceof LearnRecordActivity);

        // all time: 3 English books (222 words) and one Chinese book, 2540 s in all
        View all = fragment((FragmentActivity) record, LearnRecordAllFragment.class).getView();
        // Waits for the first total to load before reading the others, which arrive with it.
        assertTrue(waitFor(() -> "222".equals(shown(all, R.id.tvEnWordNum))));
        assertEquals("3", shown(all, R.id.tvEnBookNum));
        // 2540 seconds shown as whole minutes: 2540 / 60 = 42.33, shown as 42.
        assertEquals("42", shown(all, R.id.tvMin));
        assertEquals("75", shown(all, R.id.tvReadScore));
        assertEquals("80%", shown(all, R.id.tvQuizRate));
        assertEquals("66%", shown(all, R.id.tvRate));

        // per day: the days up to the last day read (12/5), each bar the minutes read that day (the first may lie off screen)
        View days = chart((FragmentActivity) record, "3");
        ViewGroup bars = days.findViewById(R.id.recyclerView);
        // The bar text is put in the failure message to show which days were drawn.
        assertTrue(text(bars), waitFor(() -> bars.getChildCount() > 0 && text(bars).contains("11/30|12/1|12/2|12/3|12/4")));
        // per month: November's two readings (1020 s)
        View months = chart((FragmentActivity) record, "1");
        // Type "3" is the per-day chart and type "1" the per-month chart; the month must load
        // before its bar is checked.
        assertTrue(waitFor(() -> text(months.findViewById(R.id.recyclerView)).contains("11月")));
        // 1020 seconds read in that month, shown as 17 minutes.
        assertTrue(text(months.findViewById(R.id.recyclerView)).contains("17|11月"));
    }

    @Test
    public void sharingTheRecordImageHandsItToTheShareService() throws Exception {
        // Storage is granted up front, so saving the share image needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // WeChat is installed on this phone
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        // The installed package makes the share button available for this phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivity main = login("13800000001", "abc123");
        // the growth record's share button (title bar, right) opens its share page
        fragment(main, MainHomeFragment.class).getView().findViewById(R.id.img_history).performClick();
        Activity record = follow(main);
        record.findViewById(R.id.ivRightIcon).performClick();
        Activity share = follow(record);
        assertTrue(share instanceof BaseImgShareActivity);
        assertEquals("分享成长记录", text(share.findViewById(R.id.tvTitleTitle)));
        ViewGroup buttons = share.findViewById(R.id.qqAndWechatShareView);
        // Waits for the first share button to become enabled; the backend's requests and the last
        // toast go into the failure message.
        assertTrue(backend.requests + " " + lastToast(), waitFor(() -> buttons.getChildAt(0).isEnabled()));
        // The share page must have asked the backend for the record to share.
        assertTrue(backend.requests.contains("api/student/v1/bean-task-student/share-record"));
        // the record's image from the backend is shown
        android.widget.ImageView image = share.findViewById(R.id.imgShare);
        // The record's image from the backend must load before sharing is tried.
        assertTrue(waitFor(() -> image.getDrawable() != null));
        buttons.getChildAt(0).performClick();
        // A permission screen may be started by the click; if so it is followed so the share can
        // go on.
        if (peekStarted() != null) {
            follow(share); // the permission screen
        }
        // the share service cannot be reached here: the share fails and nothing is counted
        assertTrue(waitFor(() -> "分享失败".equals(lastToast())));
        assertTrue(!backend.requests.contains("api/student/v1/bean-task-student/share-record-success"));
    }
}
