/*
 * Drives the app under Robolectric against a local backend started once for the class and checks
 * the student account screens end to end. One test logs in, adds a second account through the
 * login screen, switches between the two and removes one, checking both the open list and a newly
 * opened one. The other creates its own account, edits sex, birthday and avatar on the info
 * screen, and waits until the backend's stored student record shows each change. follow(...)
 * returns the activity the previous screen started, and waitFor polls for results that arrive
 * asynchronously.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.*;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.*;
import com.syrorio.raz.ui.fragment.StudyCenterFragment;
import com.syrorio.raz.util.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import backend.AccountRoutes;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    /**
     * Shared by both tests: set in startBackend before any test runs, then read by newAccount and
     * account to create accounts and inspect what the backend stored.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Steps.backend();
    }

    private static AccountManagerActivity openAccounts() {
        // Starts a new AccountManagerActivity on each call, so a later call reads the account list
        // afresh instead of reusing an open screen.
        return launch(AccountManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class));
    }

    @Test
    public void listSwitchAddAndRemoveStudents() throws Exception {
        login("13800000001", "abc123");
        AccountManagerActivity accounts = openAccounts();
        assertTrue(waitFor(() -> shows(accounts, "李小明")));
        // 添加：登录另一个账号
        assertTrue(clickText(accounts.findViewById(R.id.rvAccountContainer), "添加账号"));
        // The add-account entry must start the login screen, and follow returns that started
        // activity.
        Activity login = follow(accounts);
        assertTrue(login instanceof LoginActivity);
        myTab(loginOn((LoginActivity) login, "13800000002", "xyz789"), "王小红");

        AccountManagerActivity list = openAccounts();
        assertTrue(waitFor(() -> shows(list, "李小明") && shows(list, "王小红")));
        // 切换到李小明：主页跟着换
        assertTrue(clickText(list.findViewById(R.id.rvAccountContainer), "李小明"));
        assertTrue(waitFor(() -> toasted("账号已切换")));
        // Advances the main looper's clock by 600 ms so tasks posted with a delay after the toast
        // also run; a plain idle would leave them queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Activity main = follow(list);
        assertTrue(main instanceof MainActivity);
        myTab((MainActivity) main, "李小明");
        // Polls until SessionManager's current student is the one with username 1001, so the
        // switch reaches the session and not only the screen.
        assertTrue(waitFor(() -> "1001".equals(SessionManager.getCurrentStudent().username)));

        // 删除王小红
        list.findViewById(R.id.llRightWrapper).performClick();
        idle();
        // find returns the view showing the name, which sits somewhere inside a row; the loop
        // climbs its parents to the nearest ancestor holding ivRemove, used as that account's row,
        // so both controls act on that entry only.
        View row = find(list.findViewById(R.id.rvAccountContainer), "王小红");
        while (row.findViewById(R.id.ivRemove) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ivSubtract).performClick();
        row.findViewById(R.id.ivRemove).performClick();
        idle();
        // Checked on this screen right after idle, then again on a newly opened list, so the
        // removal outlasts this screen's state.
        assertFalse(shows(list, "王小红"));
        AccountManagerActivity after = openAccounts();
        assertTrue(texts(after.getWindow().getDecorView()).toString(), shows(after, "李小明"));
        assertFalse(shows(after, "王小红"));
    }

    @Test
    public void studentInfoChangesAreKeptByTheBackend() throws Exception {
        // Creates a new backend account with this password and student name and returns its phone,
        // so the edits below land on an account of its own.
        String phone = newAccount(backend, "first11", "吴小桐");
        MainActivity main = login(phone, "first11");
        myTab(main, "吴小桐").findViewById(R.id.rlStudent).performClick();
        StudentInfoActivity info = (StudentInfoActivity) follow(main);
        assertEquals("吴小桐", text(info, R.id.tvName));
        assertEquals(phone, text(info, R.id.tvPhone));

        // 界面上的值会被别处的刷新覆盖（RxBus 事件），所以等后端保存的值
        JsonObject student = account(backend, phone).getAsJsonObject("student");
        info.findViewById(R.id.rlSex).performClick();
        // The item at index 1 is expected to be stored as sex 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(waitFor(() -> student.get("sex").getAsInt() == 2));

        info.findViewById(R.id.rlBirthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: month 2 is March, so 2013, 2, 14 must be stored as
        // 2013-03-14.
        date.updateDate(2013, 2, 14);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "2013-03-14".equals(student.get("birthday").getAsString())));

        // 头像：图片选择器返回一张图，经 OSS SDK 上传到后端替身保存，再提交地址
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(file.toPath(), png);
        info.findViewById(R.id.rlAvatar).performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers result code 1004 for the picker intent taken above, with the one-item list
        // under extra_result_items.
        shadowOf(info).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        assertTrue(waitFor(() -> !student.get("portrait").getAsString().isEmpty()));
        String portrait = student.get("portrait").getAsString();
        String key = portrait.substring(portrait.indexOf('/', 8) + 1);
        assertTrue(portrait, key.startsWith("image/") && key.endsWith(".png"));
        assertArrayEquals(png, AccountRoutes.object(key));
        // 主页（“我的”）随即从后端重读学生信息，把后端保存的头像地址交给 Glide；从这个地址取回的正是上传的图
        ImageView avatar = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StudyCenterFragment)
                .findFirst().get().getView().findViewById(R.id.ivAvatar);
        assertTrue(waitFor(() -> portrait.equals(glideModel(avatar))));
        HttpURLConnection c = (HttpURLConnection) new URL(portrait).openConnection();
        assertArrayEquals(png, c.getInputStream().readAllBytes());
    }

    /** What the Glide request on this view was asked to load. */
    private static Object glideModel(View view) {
        // Glide keeps the view's request under this tag, and SingleRequest holds what it was asked
        // to load in its private field model, read here by reflection. Returns null when the tag
        // holds no SingleRequest; a reflection failure becomes an AssertionError, so the test
        // fails.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return request instanceof SingleRequest ? model.get(request) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
