/*
 * Tests the forgotten-password reset by SMS code, its refusals, and changing the password while
 * logged in. Each successful change is proved the same way. A login with the old password must
 * fail through tryLogin, and then a login with the new one must succeed through loginOn. Accounts
 * come from newAccount with a known starting password.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.*;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AccountRoutes;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Steps.backend();
    }

    /**
     * Fails with the expected text as its message if that toast never appears. It also asserts the
     * login screen is still open, which it would not be after a success.
     */
    private static void tryLogin(LoginActivity login, String phone, String password, String message) throws Exception {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.tvLogin).performClick();
        assertTrue(message, waitFor(() -> toasted(message)));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        String phone = newAccount(backend, "first11", "钱小多");
        LoginActivity login = (LoginActivity) follow(launch(SplashActivity.class, null));
        login.findViewById(R.id.tvForget).performClick();
        ForgetPwdValidateActivity validate = (ForgetPwdValidateActivity) follow(login);
        type(validate, R.id.etPhone, phone);
        validate.findViewById(R.id.tvValidate).performClick();
        // Waits until the backend has issued a code for this phone before reading it.
        assertTrue(waitFor(() -> AccountRoutes.smsCode(phone) != null));
        type(validate, R.id.etValidate, AccountRoutes.smsCode(phone));
        validate.findViewById(R.id.tvCommit).performClick();
        // The validation screen finishes once the code is accepted, handing over to the reset
        // screen.
        assertTrue(waitFor(validate::isFinishing));

        ForgetPwdResetActivity reset = (ForgetPwdResetActivity) follow(validate);
        type(reset, R.id.etNewPwd, "second22");
        type(reset, R.id.etRePwd, "second22");
        reset.findViewById(R.id.tvCommit).performClick();
        assertTrue(waitFor(reset::isFinishing));
        // The login screen opened at the start is still alive underneath, so it is reused for both
        // attempts.
        tryLogin(login, phone, "first11", "密码错误，请重新输入");
        loginOn(login, phone, "second22");
    }

    @Test
    public void forgottenPasswordRules() throws Exception {
        // Launched with an explicit Intent, without splash or login, because this flow needs no
        // session.
        ForgetPwdValidateActivity validate = launch(ForgetPwdValidateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdValidateActivity.class));
        // 未注册的手机号：服务器的提示，倒计时停止
        type(validate, R.id.etPhone, newPhone());
        validate.findViewById(R.id.tvValidate).performClick();
        assertTrue(waitFor(() -> toasted("该手机号未注册")));
        assertTrue(validate.findViewById(R.id.tvValidate).isEnabled());
        // 错误的验证码：停在本页
        String phone = newAccount(backend, "first11", "周小北");
        type(validate, R.id.etPhone, phone);
        validate.findViewById(R.id.tvValidate).performClick();
        assertTrue(waitFor(() -> AccountRoutes.smsCode(phone) != null));
        // Types a code that cannot match: all ones if the backend issued all zeros, otherwise all
        // zeros.
        type(validate, R.id.etValidate, "000000".equals(AccountRoutes.smsCode(phone)) ? "111111" : "000000");
        validate.findViewById(R.id.tvCommit).performClick();
        assertTrue(waitFor(() -> toasted("验证码错误")));
        // A wrong code keeps the validation screen open.
        assertFalse(validate.isFinishing());
    }

    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        String phone = newAccount(backend, "first11", "孙小文");
        login(phone, "first11");
        // Opened directly with an explicit Intent once the session exists.
        ResetPasswordActivity change = launch(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
        type(change, R.id.etOldPwd, "wrong99");
        type(change, R.id.etNewPwd, "third33");
        type(change, R.id.etRePwd, "third33");
        // The save action is the title bar's right-hand text.
        change.findViewById(R.id.tvTitleRight).performClick();
        assertTrue(waitFor(() -> toasted("原密码错误")));
        // A wrong old password is refused by the server and leaves the form open for a retry.
        assertFalse(change.isFinishing());

        // Only the old password is corrected; the new and repeated fields keep their earlier text.
        type(change, R.id.etOldPwd, "first11");
        change.findViewById(R.id.tvTitleRight).performClick();
        assertTrue(waitFor(change::isFinishing));
        // 修改成功后回到登录页，用新密码登录
        Activity main = follow(change);
        assertTrue(main instanceof MainActivity);
        LoginActivity login = (LoginActivity) follow(main);
        tryLogin(login, phone, "first11", "密码错误，请重新输入");
        loginOn(login, phone, "third33");
    }
}
