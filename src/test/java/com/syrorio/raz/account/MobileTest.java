/*
 * Tests binding and changing the account's mobile number from the student-info screen. A visitor
 * first gets the server's already-registered refusal, then binds a fresh number. A registered user
 * replaces the number, logs out, and finds that only the new number still logs in. bind() reads
 * the SMS code the backend issued for the phone and types it, so no message has to be received.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.*;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountRoutes;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MobileTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Steps.backend();
    }

    /**
     * Opens the student row on the 我的 tab for the given name; the cast fails if another screen
     * opens.
     */
    private static StudentInfoActivity openInfo(MainActivity main, String name) throws Exception {
        myTab(main, name).findViewById(R.id.rlStudent).performClick();
        return (StudentInfoActivity) follow(main);
    }

    /** Types the phone, asks for the code, types what the backend sent and binds. */
    private static void bind(BindMobileActivity bind, String phone) throws Exception {
        type(bind, R.id.etPhone, phone);
        bind.findViewById(R.id.tvValidate).performClick();
        // The code exists only after the backend has handled the send request, so the test waits
        // before reading it.
        assertTrue(waitFor(() -> AccountRoutes.smsCode(phone) != null));
        type(bind, R.id.etValidate, AccountRoutes.smsCode(phone));
        bind.findViewById(R.id.tvBindMobile).performClick();
        // Waits for the bind screen to finish, so later checks do not race the bind request.
        assertTrue(waitFor(bind::isFinishing));
    }

    @Test
    public void visitorBindsAMobile() throws Exception {
        LoginActivity login = (LoginActivity) follow(launch(SplashActivity.class, null));
        login.findViewById(R.id.tvVisitor).performClick();
        assertTrue(waitFor(login::isFinishing));
        StudentInfoActivity info = openInfo((MainActivity) follow(login), "游客");
        // A guest account starts with no phone bound.
        assertEquals("未绑定", text(info, R.id.tvPhone));
        info.findViewById(R.id.rlPhone).performClick();
        BindMobileActivity bind = (BindMobileActivity) follow(info);

        // 已注册的手机号：服务器的提示
        type(bind, R.id.etPhone, "13800000001");
        bind.findViewById(R.id.tvValidate).performClick();
        // This refusal arrives as dialog text, not as a toast.
        assertTrue(waitFor(() -> dialogView() != null && find(dialogView(), "该手机号已注册") != null));
        // After the refusal the code button must be usable again, so another code can be
        // requested.
        assertTrue(bind.findViewById(R.id.tvValidate).isEnabled());

        // Uses a fresh number from newPhone, which the backend accepts for binding.
        String phone = newPhone();
        bind(bind, phone);
        assertTrue(toasted("绑定成功!"));
        // The info screen underneath refreshes to the new number once the bind screen has
        // finished.
        assertTrue(waitFor(() -> phone.equals(text(info, R.id.tvPhone))));
    }

    @Test
    public void changeTheBoundMobileThenLogInWithIt() throws Exception {
        // Used here as: create an account with this password and name, and return its phone.
        String phone = newAccount(backend, "first11", "郑小乐");
        MainActivity main = login(phone, "first11");
        StudentInfoActivity info = openInfo(main, "郑小乐");
        info.findViewById(R.id.rlPhone).performClick();
        ChangeBindMobileActivity change = (ChangeBindMobileActivity) follow(info);
        // The masked form keeps the first three digits, adds four stars, and keeps the digits from
        // index 7 on. For an 11-digit phone that gives 3 + 4 + 4 characters.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(change, R.id.tvPhone));
        change.findViewById(R.id.tvBindMobile).performClick();
        BindMobileActivity bind = (BindMobileActivity) follow(change);
        String newPhone = newPhone();
        bind(bind, newPhone);
        assertTrue(waitFor(() -> newPhone.equals(text(info, R.id.tvPhone))));

        // 退出登录后，新手机号能登录，旧的不能
        myTab(main, "郑小乐").findViewById(R.id.tvSignOut).performClick();
        // The confirm click's result is asserted, so a missing 确定 button fails here.
        assertTrue(clickText(dialogView(), "确定"));
        // Signing out goes through one screen before login, hence two follows.
        Activity relaunched = follow(main);
        LoginActivity login = (LoginActivity) follow(relaunched);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "first11");
        login.findViewById(R.id.tvLogin).performClick();
        // The old number no longer exists on the backend, so the server answers 账号不存在 and the
        // login screen stays open.
        assertTrue(waitFor(() -> toasted("账号不存在")));
        assertFalse(login.isFinishing());
        // Finishes the login on this already open screen with the new number.
        loginOn(login, newPhone, "first11");
    }
}
